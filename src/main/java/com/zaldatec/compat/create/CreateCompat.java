/*
 * Tells whether an item or stack is Create's wrench, this mod's wrench, or either one. It compares
 * the item's registry key with two fixed IDs. The stack overloads return false for an empty stack
 * before they look at its item.
 */
package com.zaldatec.compat.create;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Optional Create compatibility helpers. */
public final class CreateCompat {
  private static final ResourceLocation CREATE_WRENCH_ID =
      ResourceLocation.fromNamespaceAndPath("create", "wrench");
  private static final ResourceLocation GOLDSTEIN_WRENCH_ID =
      ResourceLocation.fromNamespaceAndPath("zaldatec", "wrench");

  private CreateCompat() {}

  public static boolean isCreateWrench(Item item) {
    return CREATE_WRENCH_ID.equals(BuiltInRegistries.ITEM.getKey(item));
  }

  public static boolean isZaldaTec(ItemStack stack) {
    return !stack.isEmpty() && isZaldaTec(stack.getItem());
  }

  public static boolean isZaldaTec(Item item) {
    return GOLDSTEIN_WRENCH_ID.equals(BuiltInRegistries.ITEM.getKey(item));
  }

  public static boolean isCreateOrZaldaTec(ItemStack stack) {
    return !stack.isEmpty() && isCreateOrZaldaTec(stack.getItem());
  }

  public static boolean isCreateOrZaldaTec(Item item) {
    // The key is looked up once and checked against both IDs. Any item registered under another
    // name returns false.
    ResourceLocation key = BuiltInRegistries.ITEM.getKey(item);
    return CREATE_WRENCH_ID.equals(key) || GOLDSTEIN_WRENCH_ID.equals(key);
  }
}
