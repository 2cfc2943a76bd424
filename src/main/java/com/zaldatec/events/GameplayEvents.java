/*
 * Gives a server player one classified documents item when they earn Create's wrench_goggles
 * advancement. Other entities and other advancements are ignored.
 */
package com.zaldatec.events;

import com.zaldatec.items.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;

public class GameplayEvents {
  private static final ResourceLocation TARGET_ADVANCEMENT = ResourceLocation.parse("create:wrench_goggles");

  public static void onAdvancementEarned(AdvancementEvent.AdvancementEarnEvent event) {
    if (!(event.getEntity() instanceof ServerPlayer player)) return;
    // Only care about the specific advancement; compare by resource key directly
    if (!event.getAdvancement().id().equals(TARGET_ADVANCEMENT)) return;

    ItemStack doc = new ItemStack(ModItems.CLASSIFIED_DOCUMENTS.get());
    // If the inventory cannot take the stack, it is dropped into the world at the player instead.
    boolean added = player.getInventory().add(doc);
    if (!added) {
      player.drop(doc, false);
    }
  }
}
