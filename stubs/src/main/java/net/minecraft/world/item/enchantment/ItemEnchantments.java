// Stand-in for Minecraft's ItemEnchantments component: enchantment levels.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import net.minecraft.core.Holder;

/**
 * Minecraft's version also holds a showInTooltip flag.
 */
public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
  public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

  public boolean isEmpty() { return levels.isEmpty(); }
}
