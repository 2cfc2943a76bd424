// Stand-in for Minecraft's Items: the vanilla items that the mod and its tests name.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

/**
 * Each item here is a plain Item, unlike Minecraft, where the golden axe is an AxeItem and the dye
 * and book have their own classes.
 */
public final class Items {
  public static final Item AIR = register("air", new Item.Properties());
  public static final Item IRON_INGOT = register("iron_ingot", new Item.Properties());
  public static final Item STICK = register("stick", new Item.Properties());
  public static final Item PAPER = register("paper", new Item.Properties());
  public static final Item BLACK_DYE = register("black_dye", new Item.Properties());
  public static final Item ENCHANTED_BOOK = register("enchanted_book", new Item.Properties().stacksTo(1));
  /** A gold-tier axe: +6 attack damage and -3 attack speed in the main hand. */
  public static final Item GOLDEN_AXE = register("golden_axe", new Item.Properties().durability(32)
      .attributes(ItemAttributeModifiers.builder()
          .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, 6.0,
              AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
          .add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, -3.0,
              AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
          .build()));

  private Items() {}

  private static Item register(String name, Item.Properties properties) {
    return BuiltInRegistries.ITEM.register(ResourceLocation.parse(name), new Item(properties));
  }
}
