// Stand-in for Minecraft's AbstractMinecart: damage adds up, and a cart past 40 breaks.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class AbstractMinecart extends Entity {
  private float damage;

  protected AbstractMinecart(Level level) { super(level); }

  public float getDamage() { return damage; }

  @Override
  public boolean hurt(DamageSource source, float amount) {
    damage += amount;
    if (damage > 40.0F) discard();
    return true;
  }
}
