// Stand-in for Minecraft's Entity: a level, a position, motion, fall distance and a bounding box.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Position, motion and flags are plain fields, with no collision, chunk tracking or team checks,
 * so isAlliedTo is always false.
 */
public abstract class Entity {
  private static final AtomicInteger NEXT_ID = new AtomicInteger();
  private final int id = NEXT_ID.incrementAndGet();
  private final UUID uuid = UUID.randomUUID();
  private final Level level;
  private Vec3 position = Vec3.ZERO;
  private Vec3 deltaMovement = Vec3.ZERO;
  private boolean onGround;
  private boolean removed;
  public float fallDistance;

  protected Entity(Level level) {
    this.level = level;
  }

  public Level level() { return level; }

  public int getId() { return id; }

  public UUID getUUID() { return uuid; }

  public Vec3 position() { return position; }

  public double getX() { return position.x; }

  public double getY() { return position.y; }

  public double getZ() { return position.z; }

  public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

  public Vec3 getDeltaMovement() { return deltaMovement; }

  public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

  public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); }

  public boolean onGround() { return onGround; }

  public void setOnGround(boolean onGround) { this.onGround = onGround; }

  public void resetFallDistance() { fallDistance = 0.0F; }

  /** The block under the entity's feet. */
  public BlockPos getOnPos() { return BlockPos.containing(position.x, position.y - 0.2, position.z); }

  /** A 0.6 by 1.8 box standing on the entity's position. */
  public AABB getBoundingBox() {
    // Every entity gets this player-sized box, where the game sizes it by entity type.
    return new AABB(position.x - 0.3, position.y, position.z - 0.3, position.x + 0.3, position.y + 1.8, position.z + 0.3);
  }

  public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }

  public boolean isSpectator() { return false; }

  public boolean isAlliedTo(Entity other) { return false; }

  public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

  public DamageSources damageSources() { return level.damageSources(); }

  /** Entities without health take no damage. */
  public boolean hurt(DamageSource source, float amount) { return false; }

  /**
   * Only sets the flag, whereas the game also takes the entity out of its level.
   */
  public void discard() { removed = true; }

  public boolean isRemoved() { return removed; }
}
