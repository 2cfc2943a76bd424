/*
 * Hooks Create's client-side train relocator: its per-tick update, its handler for interaction key
 * clicks, and relocateClient, which yields a Boolean. The one redirect in clientTick swaps the
 * wrench check on the tested stack for CreateCompat.isCreateOrZaldaTec. That method therefore
 * decides which held items count for relocation on the client. The shadowed static fields hold the
 * train being relocated, its origin block and its entity id, shared across ticks and clicks. The
 * other injections run at method starts and return points without cancelling.
 */
package com.zaldatec.mixin;

import com.zaldatec.compat.create.CreateCompat;
import com.simibubi.create.content.trains.entity.Train;
import com.simibubi.create.content.trains.entity.TrainRelocator;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.InputEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TrainRelocator.class)
public abstract class TrainRelocatorClientMixin {

	/**
	 * This static state is shared by clientTick, onClicked and relocateClient, so callbacks read
	 * whatever the relocator last stored.
	 */
	@Shadow private static UUID relocatingTrain;
	@Shadow private static BlockPos relocatingOrigin;
	@Shadow private static int relocatingEntityId;

	@Inject(method = "clientTick()V",
		at = @At("HEAD"),
		remap = false
	)
	private static void zaldatec$trainRelocatorClientTickHead(CallbackInfo ci) {
	}

	@Inject(method = "clientTick()V",
		at = @At("RETURN"),
		remap = false
	)
	private static void zaldatec$trainRelocatorClientTickReturn(CallbackInfo ci) {
	}

	@Redirect(method = "clientTick()V",
		at = @At(value = "INVOKE",
			target = "Lcom/tterrag/registrate/util/entry/ItemEntry;isIn(Lnet/minecraft/world/item/ItemStack;)Z"
		),
		remap = false
	)
	private static boolean zaldatec$trainRelocatorClientTickWrenchGate(@Coerce Object wrenchEntry,
		ItemStack mainhand) {
		return CreateCompat.isCreateOrZaldaTec(mainhand);
	}

	@Inject(method = "onClicked(Lnet/neoforged/neoforge/client/event/InputEvent$InteractionKeyMappingTriggered;)V",
		at = @At("HEAD"),
		remap = false
	)
	private static void zaldatec$trainRelocatorOnClickedHead(InputEvent.InteractionKeyMappingTriggered event,
		CallbackInfo ci) {
	}

	@Inject(method = "onClicked(Lnet/neoforged/neoforge/client/event/InputEvent$InteractionKeyMappingTriggered;)V",
		at = @At("RETURN"),
		remap = false
	)
	private static void zaldatec$trainRelocatorOnClickedReturn(InputEvent.InteractionKeyMappingTriggered event,
		CallbackInfo ci) {
	}

	/**
	 * cir carries relocateClient's Boolean result, which is not yet set at HEAD.
	 */
	@Inject(method = "relocateClient(Lcom/simibubi/create/content/trains/entity/Train;Z)Ljava/lang/Boolean;",
		at = @At("HEAD"),
		remap = false
	)
	private static void zaldatec$trainRelocatorRelocateClientHead(Train train, boolean andCouple,
		CallbackInfoReturnable<Boolean> cir) {
	}

	/**
	 * Return points are chosen by position, counting from zero in code order. With require = 0, an
	 * ordinal without a matching return is skipped, and at a matched return cir holds the value
	 * being returned.
	 */
	@Inject(method = "relocateClient(Lcom/simibubi/create/content/trains/entity/Train;Z)Ljava/lang/Boolean;",
		at = @At(value = "RETURN", ordinal = 0),
		remap = false,
		require = 0
	)
	private static void zaldatec$trainRelocatorRelocateClientNoBlockHit(Train train, boolean andCouple,
		CallbackInfoReturnable<Boolean> cir) {
	}

	@Inject(method = "relocateClient(Lcom/simibubi/create/content/trains/entity/Train;Z)Ljava/lang/Boolean;",
		at = @At(value = "RETURN", ordinal = 1),
		remap = false,
		require = 0
	)
	private static void zaldatec$trainRelocatorRelocateClientTargetNotTrack(Train train, boolean andCouple,
		CallbackInfoReturnable<Boolean> cir) {
	}

	@Inject(method = "relocateClient(Lcom/simibubi/create/content/trains/entity/Train;Z)Ljava/lang/Boolean;",
		at = @At(value = "RETURN", ordinal = 2),
		remap = false,
		require = 0
	)
	private static void zaldatec$trainRelocatorRelocateClientCachedResult(Train train, boolean andCouple,
		CallbackInfoReturnable<Boolean> cir) {
	}

	/**
	 * Ordinal 3 is the fourth return point, so the FinalResult name fits only if relocateClient
	 * has exactly four.
	 */
	@Inject(method = "relocateClient(Lcom/simibubi/create/content/trains/entity/Train;Z)Ljava/lang/Boolean;",
		at = @At(value = "RETURN", ordinal = 3),
		remap = false,
		require = 0
	)
	private static void zaldatec$trainRelocatorRelocateClientFinalResult(Train train, boolean andCouple,
		CallbackInfoReturnable<Boolean> cir) {
	}
}
