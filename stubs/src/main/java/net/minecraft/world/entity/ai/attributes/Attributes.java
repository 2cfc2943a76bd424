// Stand-in for Minecraft's Attributes: the ones the mod reads.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/**
 * Plain direct holders with no value range, whereas the game's ranged attributes clamp their
 * values.
 */
public final class Attributes {
  public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute("attribute.name.generic.attack_damage", 2.0));
  public static final Holder<Attribute> ATTACK_SPEED = Holder.direct(new Attribute("attribute.name.generic.attack_speed", 4.0));
  public static final Holder<Attribute> KNOCKBACK_RESISTANCE = Holder.direct(new Attribute("attribute.name.generic.knockback_resistance", 0.0));

  private Attributes() {}
}
