// Stand-in for Minecraft's EnchantmentHelper: the fall-based damage that a weapon's enchantments add.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
  private EnchantmentHelper() {}

  /** The base plus, for each enchantment on the weapon, its level times its damage per fallen block. */
  public static float modifyFallBasedDamage(ServerLevel level, ItemStack weapon, Entity target, DamageSource source, float base) {
    float damage = base;
    var enchantments = weapon.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    for (var entry : enchantments.levels().entrySet()) {
      damage += entry.getValue() * entry.getKey().value().smashDamagePerFallenBlock();
    }
    return damage;
  }
}
