/*
 * Attaches callbacks to the server-side handle method of Create's train relocation packet: one at
 * its start and one at each of its first six return points, counted by position. The shadowed
 * accessors expose the packet's train id, target position, look angle, entity id, direction and
 * hovered bezier location to those callbacks. None of the callbacks cancel, so the handler's own
 * checks and relocation run unchanged.
 */
package com.zaldatec.mixin;

import com.simibubi.create.content.trains.entity.TrainRelocationPacket;
import com.simibubi.create.content.trains.track.BezierTrackPointLocation;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TrainRelocationPacket.class)
public abstract class TrainRelocationPacketMixin {

	/**
	 * These are declared abstract so the mixin compiles; Mixin binds them to the packet's own
	 * accessor methods.
	 */
	@Shadow public abstract UUID trainId();
	@Shadow public abstract BlockPos pos();
	@Shadow public abstract Vec3 lookAngle();
	@Shadow public abstract int entityId();
	@Shadow public abstract boolean direction();
	@Shadow public abstract BezierTrackPointLocation hoveredBezier();

	@Inject(method = "handle(Lnet/minecraft/server/level/ServerPlayer;)V",
		at = @At("HEAD"),
		remap = false
	)
	private void zaldatec$trainRelocationPacketHead(ServerPlayer player, CallbackInfo ci) {
	}

	/**
	 * The ordinal picks the n-th return point of handle, counting from zero in code order, so each
	 * handler's name holds only while the return points keep that order. With require = 0, an
	 * ordinal with no matching return is skipped instead of failing at load.
	 */
	@Inject(method = "handle(Lnet/minecraft/server/level/ServerPlayer;)V",
		at = @At(value = "RETURN", ordinal = 0),
		remap = false,
		require = 0
	)
	private void zaldatec$trainRelocationPacketLookupFailed(ServerPlayer player, CallbackInfo ci) {
	}

	@Inject(method = "handle(Lnet/minecraft/server/level/ServerPlayer;)V",
		at = @At(value = "RETURN", ordinal = 1),
		remap = false,
		require = 0
	)
	private void zaldatec$trainRelocationPacketTrainIdMismatch(ServerPlayer player, CallbackInfo ci) {
	}

	@Inject(method = "handle(Lnet/minecraft/server/level/ServerPlayer;)V",
		at = @At(value = "RETURN", ordinal = 2),
		remap = false,
		require = 0
	)
	private void zaldatec$trainRelocationPacketBlockRangeRejected(ServerPlayer player, CallbackInfo ci) {
	}

	@Inject(method = "handle(Lnet/minecraft/server/level/ServerPlayer;)V",
		at = @At(value = "RETURN", ordinal = 3),
		remap = false,
		require = 0
	)
	private void zaldatec$trainRelocationPacketEntityRangeRejected(ServerPlayer player, CallbackInfo ci) {
	}

	@Inject(method = "handle(Lnet/minecraft/server/level/ServerPlayer;)V",
		at = @At(value = "RETURN", ordinal = 4),
		remap = false,
		require = 0
	)
	private void zaldatec$trainRelocationPacketSuccess(ServerPlayer player, CallbackInfo ci) {
	}

	/**
	 * Ordinal 5 is the sixth return point; if handle has only five, this callback applies nowhere.
	 */
	@Inject(method = "handle(Lnet/minecraft/server/level/ServerPlayer;)V",
		at = @At(value = "RETURN", ordinal = 5),
		remap = false,
		require = 0
	)
	private void zaldatec$trainRelocationPacketRelocateFalse(ServerPlayer player, CallbackInfo ci) {
	}
}
