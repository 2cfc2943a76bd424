// Stand-in for Better Combat's attack helper: the attack's length in ticks, from attack speed.
package net.bettercombat.logic;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public final class PlayerAttackHelper {
  private PlayerAttackHelper() {}

  /** 20 ticks over the attack speed, at least one tick. */
  public static float getAttackCooldownTicksCapped(Player player) {
    return (float) Math.max(1.0, 20.0 / player.getAttributeValue(Attributes.ATTACK_SPEED));
  }
}
