// Stand-in for Minecraft's ArmorStand: only the marker flag.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
  private boolean marker;

  public ArmorStand(Level level) { super(level); }

  public boolean isMarker() { return marker; }

  public void setMarker(boolean marker) { this.marker = marker; }
}
