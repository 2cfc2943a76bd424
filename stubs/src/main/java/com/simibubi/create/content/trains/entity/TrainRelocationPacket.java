// Stand-in for Create's train relocation packet: the server relocates the named train.
package com.simibubi.create.content.trains.entity;

import com.simibubi.create.content.trains.track.BezierTrackPointLocation;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public record TrainRelocationPacket(UUID trainId, BlockPos pos, Vec3 lookAngle, int entityId, boolean direction,
    BezierTrackPointLocation hoveredBezier) {
  /**
   * Ignores entityId; Create's handler also checks the carriage and player distance.
   */
  public void handle(ServerPlayer player) {
    Train train = TrainRelocator.TRAINS.get(trainId);
    if (train == null) return;
    TrainRelocator.relocate(train, player.level(), pos, hoveredBezier, direction, lookAngle, false);
  }
}
