package com.zaldatec;

import com.zaldatec.items.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import standin.Host;

/** Boots the mod through the host stand-in, once per JVM, and makes what the tests act with. */
public final class Game {
  public static final Host HOST = Host.boot();

  private Game() {}

  public static ItemStack wrench() { return new ItemStack(ModItems.GOLDSTEIN_WRENCH.get()); }

  public static ServerPlayer serverPlayer(ServerLevel level, ItemStack mainHand) {
    ServerPlayer player = new ServerPlayer(level);
    player.setItemInHand(InteractionHand.MAIN_HAND, mainHand);
    level.addFreshEntity(player);
    return player;
  }

  /** A client player holding the stack, made the client's own player. */
  public static LocalPlayer localPlayer(ItemStack mainHand) {
    LocalPlayer player = new LocalPlayer(new Level(true));
    player.setItemInHand(InteractionHand.MAIN_HAND, mainHand);
    Minecraft.getInstance().player = player;
    return player;
  }

  public static String text(Component component) { return component.getString(); }
}
