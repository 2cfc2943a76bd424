/*
 * Opens Create's radial wrench menu on the client when the rotate-menu key is held and the
 * main-hand item passes CreateCompat.isZaldaTec. On each client tick it checks the key, Create's
 * shared RadialWrenchHandler.COOLDOWN, that no screen is open, that the game mode is not spectator
 * and that a player exists. It then reads the state of the targeted block. The menu comes from a
 * static tryCreateFor call that is resolved by reflection and cached after the first lookup. A
 * reflection failure or a non-Optional result gives an empty Optional, so no screen opens.
 */
package com.zaldatec.compat.create.client;

import com.zaldatec.compat.create.CreateCompat;
import com.simibubi.create.AllKeys;
import com.simibubi.create.content.contraptions.wrench.RadialWrenchHandler;

import java.lang.reflect.Method;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "zaldatec", value = Dist.CLIENT)
public final class CreateRadialWrenchClientEvents {
  /**
   * Cached handle for the static RadialWrenchMenu.tryCreateFor method. It is null until a lookup
   * succeeds, and it stays null if Class.forName or getMethod throws, so the lookup is tried again
   * on later ticks.
   */
  private static Method tryCreateForMethod;

  private CreateRadialWrenchClientEvents() {}

  @SubscribeEvent
  public static void onClientTick(ClientTickEvent.Post event) {
    if (!AllKeys.ROTATE_MENU.isPressed() || RadialWrenchHandler.COOLDOWN > 0) return;
    var mc = Minecraft.getInstance();
    // Leaving early while any screen is open also stops the menu from being reopened over itself
    // on every tick that the key stays held.
    if (mc.screen != null || mc.gameMode == null || mc.gameMode.getPlayerMode() == GameType.SPECTATOR || mc.player == null) return;
    var stack = mc.player.getMainHandItem();
    // Mirror Create's radial wrench menu for the addon wrench item.
    if (!CreateCompat.isZaldaTec(stack)) return;
    HitResult hit = mc.hitResult;
    // Only block hits qualify; a miss or an entity hit opens nothing.
    if (hit instanceof BlockHitResult blockHit && hit.getType() == HitResult.Type.BLOCK) {
      var state = mc.player.level().getBlockState(blockHit.getBlockPos());
      // resolve Create via reflection to avoid direct references to its internal menu.
      tryCreateRadialMenu(state, blockHit.getBlockPos(), mc.player.level())
          .filter(Screen.class::isInstance).map(Screen.class::cast).ifPresent(mc::setScreen);
    }
  }

  /** Reflectively calls Create's RadialWrenchMenu.tryCreateFor to build the radial menu. */
  private static Optional<?> tryCreateRadialMenu(
      BlockState state,
      BlockPos pos,
      Level level) {
    try {
      // The lookup happens lazily on the first qualifying tick, not at class load.
      if (tryCreateForMethod == null) {
        Class<?> menuClass = Class.forName("com.simibubi.create.content.contraptions.wrench.RadialWrenchMenu");
        tryCreateForMethod = menuClass.getMethod(
            "tryCreateFor",
            BlockState.class,
            BlockPos.class,
            Level.class);
      }
      // The method is static, so the receiver is null. The arguments must match the BlockState,
      // BlockPos and Level signature found above.
      Object result = tryCreateForMethod.invoke(null, state, pos, level);
      if (result instanceof Optional<?> opt) return opt;
    } catch (ReflectiveOperationException ignored) {
    }
    // This is also reached when invoke returns something other than an Optional.
    return Optional.empty();
  }
}
