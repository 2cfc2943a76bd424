// Stand-in for Create's Train: its id and where it stands.
package com.simibubi.create.content.trains.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;

public class Train {
  public final UUID id;
  public BlockPos position;

  public Train(UUID id, BlockPos position) {
    this.id = id;
    this.position = position;
  }
}
