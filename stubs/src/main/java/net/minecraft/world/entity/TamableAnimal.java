// Stand-in for Minecraft's TamableAnimal: an owner once tamed.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Taming only stores the owner's id, while the game also sets a tamed flag and fires its
 * tame-animal criterion.
 */
public abstract class TamableAnimal extends LivingEntity {
  private UUID owner;

  protected TamableAnimal(Level level) { super(level); }

  public void tame(Player player) { owner = player.getUUID(); }

  public boolean isTame() { return owner != null; }

  public UUID getOwnerUUID() { return owner; }
}
