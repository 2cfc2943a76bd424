package com.zaldatec.combat;

/**
 * Side-independent formulas and trigger checks for the falling smash attack, kept free of
 * Minecraft types.
 */
public final class FallingSmashMath {
  /**
   * The check is strict, so a fall of exactly 1.5 blocks does not trigger.
   */
  public static final float FALL_THRESHOLD = 1.5F;

  private FallingSmashMath() {}

  /**
   * Looser than passesTrigger: ground state and vertical velocity are not checked.
   */
  public static boolean passesMaceTrigger(float fallDistance, boolean fallFlying) {
    return fallDistance > FALL_THRESHOLD && !fallFlying;
  }

  /**
   * Evaluate the trigger from plain values: the player must be falling, airborne and not
   * elytra-flying.
   */
  public static boolean passesTrigger(
      float fallDistance, boolean onGround, boolean fallFlying, double verticalVelocity) {
    return fallDistance > FALL_THRESHOLD && !onGround && !fallFlying && verticalVelocity < 0.0;
  }

  /**
   * Vanilla's additional mace smash damage formula. The caller supplies the base and Density parts.
   */
  public static float vanillaSmashBonus(float fallDistance) {
    // The three ranges meet at their edges: fall 3 gives 12, fall 8 gives 22, and fall 10 gives
    // 24.
    if (fallDistance <= 3.0F) {
      return 4.0F * fallDistance;
    }
    if (fallDistance <= 8.0F) {
      return 12.0F + 2.0F * (fallDistance - 3.0F);
    }
    return 22.0F + fallDistance - 8.0F;
  }

  public static float densityBonus(float fallDistance, int densityLevel) {
    // Negative levels count as zero. Level 2 with a fall of 4 gives 4.0.
    return Math.max(0, densityLevel) * 0.5F * fallDistance;
  }

  public static float estimatedFinalDamage(
      float baseAttackDamage, float fallDistance, int densityLevel) {
    return baseAttackDamage + vanillaSmashBonus(fallDistance) + densityBonus(fallDistance, densityLevel);
  }

  public static int damageAfterCombatUse(int startingDamage) {
    return startingDamage;
  }
}
