// Stand-in for Create's contraption entity that rides a cart.
package com.simibubi.create.content.contraptions;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class OrientedContraptionEntity extends Entity {
  public OrientedContraptionEntity(Level level) { super(level); }
}
