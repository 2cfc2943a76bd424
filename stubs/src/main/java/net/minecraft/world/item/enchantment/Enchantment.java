// Stand-in for Minecraft's data-driven Enchantment: which items it supports, and its fall-based
// smash damage per level (the effect that Density carries).
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;

public record Enchantment(Predicate<ItemStack> supportedItems, float smashDamagePerFallenBlock) {
  public boolean isSupportedItem(ItemStack stack) { return supportedItems.test(stack); }
}
