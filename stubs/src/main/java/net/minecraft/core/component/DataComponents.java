// Stand-in for Minecraft's DataComponents: the item component types that the mod and the stand-ins use.
package net.minecraft.core.component;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.JukeboxPlayable;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
  public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
  public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
  public static final DataComponentType<Integer> DAMAGE = register("damage");
  public static final DataComponentType<Rarity> RARITY = register("rarity");
  public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments");
  public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers");
  public static final DataComponentType<JukeboxPlayable> JUKEBOX_PLAYABLE = register("jukebox_playable");

  private DataComponents() {}

  private static <T> DataComponentType<T> register(String name) {
    // Registers bare keys without the codecs that Minecraft attaches for saving and syncing
    // components.
    return BuiltInRegistries.DATA_COMPONENT_TYPE.register(ResourceLocation.parse(name), new DataComponentType<>());
  }
}
