/*
 * Hooks Create's TrainRelocator through Mixin, with handlers at the start and return of
 * carriageWrenched and at the start and first seven return points of relocate. Each handler
 * receives the target's own arguments plus a CallbackInfoReturnable, through which the boolean
 * result can be read at a return. The shadowed static fields expose the relocator's record of the
 * train, origin and entity id being moved.
 */
package com.zaldatec.mixin;

import com.simibubi.create.content.trains.entity.CarriageContraptionEntity;
import com.simibubi.create.content.trains.entity.Train;
import com.simibubi.create.content.trains.entity.TrainRelocator;
import com.simibubi.create.content.trains.track.BezierTrackPointLocation;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Abstract because it is never instantiated; Mixin merges its members into TrainRelocator when
 * that class loads.
 */
@Mixin(TrainRelocator.class)
public abstract class TrainRelocatorMixin {
        @Shadow private static UUID relocatingTrain;
        @Shadow private static BlockPos relocatingOrigin;
        @Shadow private static int relocatingEntityId;

        /**
         * The descriptor selects the overload taking a Vec3 and a CarriageContraptionEntity and
         * returning boolean (Z); handler parameters must repeat those in order and end with
         * CallbackInfoReturnable<Boolean>, and remap=false keeps the names unmapped because they
         * belong to Create, not Minecraft.
         */
        @Inject(method="carriageWrenched(Lnet/minecraft/world/phys/Vec3;Lcom/simibubi/create/content/trains/entity/CarriageContraptionEntity;)Z",
                at=@At("HEAD"), remap=false)
        private static void zaldatec$trainRelocatorCarriageWrenchedHead(Vec3 globalHit, CarriageContraptionEntity cce, CallbackInfoReturnable<Boolean> cir){}
        /**
         * A plain RETURN matches every return instruction, so this runs on each exit path and can
         * read the outcome with cir.getReturnValue().
         */
        @Inject(method="carriageWrenched(Lnet/minecraft/world/phys/Vec3;Lcom/simibubi/create/content/trains/entity/CarriageContraptionEntity;)Z",
        at=@At("RETURN"), remap=false)
        private static void zaldatec$trainRelocatorCarriageWrenchedReturn(Vec3 globalHit, CarriageContraptionEntity cce, CallbackInfoReturnable<Boolean> cir){}

        /**
         * Runs before relocate does anything, on both simulated and real calls since simulate is
         * just an argument; without cancellable=true it cannot replace the result.
         */
        @Inject(method="relocate(Lcom/simibubi/create/content/trains/entity/Train;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lcom/simibubi/create/content/trains/track/BezierTrackPointLocation;ZLnet/minecraft/world/phys/Vec3;Z)Z",
            at=@At("HEAD"), remap=false)
        private static void zaldatec$trainRelocatorRelocateHead(Train train, Level level, BlockPos targetPos, BezierTrackPointLocation end, boolean sameYLevel, Vec3 assemblyOrigin, boolean simulate, CallbackInfoReturnable<Boolean> cir){}
        /**
         * Ordinal counts relocate's return instructions from zero in bytecode order, so this fires
         * only at the first; the method name records which outcome that return is expected to be.
         * require=0 lets loading continue if no return has this index, leaving the handler
         * unapplied.
         */
        @Inject(method="relocate(Lcom/simibubi/create/content/trains/entity/Train;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lcom/simibubi/create/content/trains/track/BezierTrackPointLocation;ZLnet/minecraft/world/phys/Vec3;Z)Z",
            at=@At(value="RETURN", ordinal=0),remap=false,require=0)
        private static void zaldatec$trainRelocatorRelocateTargetNotTrack(Train train, Level level, BlockPos targetPos, BezierTrackPointLocation end, boolean sameYLevel, Vec3 assemblyOrigin, boolean simulate, CallbackInfoReturnable<Boolean> cir){}

        @Inject(method="relocate(Lcom/simibubi/create/content/trains/entity/Train;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lcom/simibubi/create/content/trains/track/BezierTrackPointLocation;ZLnet/minecraft/world/phys/Vec3;Z)Z",
            at=@At(value="RETURN", ordinal=1),remap=false,require=0)
        private static void zaldatec$trainRelocatorRelocateNoGraphLocation(Train train, Level level, BlockPos targetPos, BezierTrackPointLocation end, boolean sameYLevel, Vec3 assemblyOrigin, boolean simulate, CallbackInfoReturnable<Boolean> cir){}

        @Inject(method="relocate(Lcom/simibubi/create/content/trains/entity/Train;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lcom/simibubi/create/content/trains/track/BezierTrackPointLocation;ZLnet/minecraft/world/phys/Vec3;Z)Z",
            at=@At(value="RETURN", ordinal=2),remap=false,require=0)
        private static void zaldatec$trainRelocatorRelocateNoGraphEdge(Train train, Level level, BlockPos targetPos, BezierTrackPointLocation end, boolean sameYLevel, Vec3 assemblyOrigin, boolean simulate, CallbackInfoReturnable<Boolean> cir){}

        @Inject(method="relocate(Lcom/simibubi/create/content/trains/entity/Train;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lcom/simibubi/create/content/trains/track/BezierTrackPointLocation;ZLnet/minecraft/world/phys/Vec3;Z)Z",
            at=@At(value="RETURN", ordinal=3),remap=false,require=0)
        private static void zaldatec$trainRelocatorRelocateProjectionFailure(Train train, Level level, BlockPos targetPos, BezierTrackPointLocation end, boolean sameYLevel, Vec3 assemblyOrigin, boolean simulate, CallbackInfoReturnable<Boolean> cir){}

        @Inject(method="relocate(Lcom/simibubi/create/content/trains/entity/Train;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lcom/simibubi/create/content/trains/track/BezierTrackPointLocation;ZLnet/minecraft/world/phys/Vec3;Z)Z",
            at=@At(value="RETURN", ordinal=4),remap=false,require=0)
        private static void zaldatec$trainRelocatorRelocateBlockedTravellingPoint(Train train, Level level, BlockPos targetPos, BezierTrackPointLocation end, boolean sameYLevel, Vec3 assemblyOrigin, boolean simulate, CallbackInfoReturnable<Boolean> cir){}

        /**
         * With ordinals 0 to 6 covered, a return added or removed earlier in relocate moves every
         * later outcome onto a different handler.
         */
        @Inject(method="relocate(Lcom/simibubi/create/content/trains/entity/Train;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lcom/simibubi/create/content/trains/track/BezierTrackPointLocation;ZLnet/minecraft/world/phys/Vec3;Z)Z",
            at=@At(value="RETURN", ordinal=5),remap=false,require=0)
        private static void zaldatec$trainRelocatorRelocateSimulationSuccess(Train train, Level level, BlockPos targetPos, BezierTrackPointLocation end, boolean sameYLevel, Vec3 assemblyOrigin, boolean simulate, CallbackInfoReturnable<Boolean> cir){}

        /**
         * Index 6 is the last hooked return; any return past it goes unobserved here.
         */
        @Inject(method="relocate(Lcom/simibubi/create/content/trains/entity/Train;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lcom/simibubi/create/content/trains/track/BezierTrackPointLocation;ZLnet/minecraft/world/phys/Vec3;Z)Z",
            at=@At(value="RETURN", ordinal=6),remap=false,require=0)
        private static void zaldatec$trainRelocatorRelocateMutationSuccess(Train train, Level level, BlockPos targetPos, BezierTrackPointLocation end, boolean sameYLevel, Vec3 assemblyOrigin, boolean simulate, CallbackInfoReturnable<Boolean> cir){}
}
