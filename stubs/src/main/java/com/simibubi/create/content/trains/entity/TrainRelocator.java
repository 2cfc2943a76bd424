// Stand-in for Create's train relocator: a wrenched carriage's train follows the player's aim
// while a wrench stays in the main hand, and moves to a track block when clicked.
package com.simibubi.create.content.trains.entity;

import com.simibubi.create.AllItems;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.InputEvent;

public class TrainRelocator {
  /** The trains known to the client, by id. */
  public static final Map<UUID, Train> TRAINS = new HashMap<>();
  private static UUID relocatingTrain;
  private static BlockPos relocatingOrigin;
  private static int relocatingEntityId;

  public static boolean isRelocating() { return relocatingTrain != null; }

  /** Starts relocating the carriage's train. */
  public static boolean carriageWrenched(Vec3 globalHit, CarriageContraptionEntity cce) {
    TRAINS.put(cce.train.id, cce.train);
    relocatingTrain = cce.train.id;
    relocatingOrigin = BlockPos.containing(globalHit.x, globalHit.y, globalHit.z);
    relocatingEntityId = cce.getId();
    return true;
  }

  /** Stops relocating once the player no longer holds a wrench. */
  public static void clientTick() {
    if (relocatingTrain == null) return;
    var player = Minecraft.getInstance().player;
    if (player == null || !AllItems.WRENCH.isIn(player.getMainHandItem())) {
      relocatingTrain = null;
      relocatingOrigin = null;
      relocatingEntityId = 0;
    }
  }

  public static void onClicked(InputEvent.InteractionKeyMappingTriggered event) {
    if (relocatingTrain == null || !event.isUseItem()) return;
    if (Boolean.TRUE.equals(relocateClient(TRAINS.get(relocatingTrain), false))) {
      relocatingTrain = null;
      event.setCanceled(true);
    }
  }

  /** Relocates the train to the targeted track block, if any. */
  public static Boolean relocateClient(Train train, boolean andCouple) {
    Minecraft mc = Minecraft.getInstance();
    if (!(mc.hitResult instanceof BlockHitResult hit) || train == null) return false;
    return relocate(train, mc.player.level(), hit.getBlockPos(), null, false, Vec3.ZERO, false);
  }

  /** Moves the train onto the target when the target is track; a simulation only checks. */
  public static boolean relocate(Train train, Level level, BlockPos targetPos, com.simibubi.create.content.trains.track.BezierTrackPointLocation end,
      boolean sameYLevel, Vec3 assemblyOrigin, boolean simulate) {
    if (!level.getBlockState(targetPos).block().endsWith("track")) return false;
    if (simulate) return true;
    train.position = targetPos;
    return true;
  }
}
