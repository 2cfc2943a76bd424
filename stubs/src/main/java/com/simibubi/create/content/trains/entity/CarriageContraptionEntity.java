// Stand-in for Create's carriage entity: a part of a train.
package com.simibubi.create.content.trains.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class CarriageContraptionEntity extends Entity {
  public final Train train;

  public CarriageContraptionEntity(Level level, Train train) {
    super(level);
    this.train = train;
  }
}
