/*
 * Hooks Create's handler for picking up minecart contraptions with a wrench on the entity interact
 * event. The one active change is a redirect that replaces the wrench item check with
 * CreateCompat.isCreateOrZaldaTec on the same stack, so that method decides which held items may
 * pick up a contraption. The remaining injections mark the handler's start, its return points, the
 * insertion of the picked-up item into the inventory and the two discard calls.
 */
package com.zaldatec.mixin;

import com.zaldatec.compat.create.CreateCompat;
import com.simibubi.create.content.contraptions.mounted.MinecartContraptionItem;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecartContraptionItem.class)
public abstract class MinecartContraptionItemMixin {

	/**
	 * Runs before the handler's first check and receives the raw interact event.
	 */
	@Inject(
		method = "wrenchCanBeUsedToPickUpMinecartContraptions(Lnet/neoforged/neoforge/event/entity/player/PlayerInteractEvent$EntityInteract;)V",
		at = @At("HEAD"),
		remap = false
	)
	private static void zaldatec$mountedPickupHead(PlayerInteractEvent.EntityInteract event,
		CallbackInfo ci) {
	}

	@Inject(
		method = "wrenchCanBeUsedToPickUpMinecartContraptions(Lnet/neoforged/neoforge/event/entity/player/PlayerInteractEvent$EntityInteract;)V",
		at = @At("RETURN"),
		remap = false
	)
	private static void zaldatec$mountedPickupReturn(PlayerInteractEvent.EntityInteract event,
		CallbackInfo ci) {
	}

	@Redirect(
		method = "wrenchCanBeUsedToPickUpMinecartContraptions(Lnet/neoforged/neoforge/event/entity/player/PlayerInteractEvent$EntityInteract;)V",
		at = @At(
			value = "INVOKE",
			target = "Lcom/tterrag/registrate/util/entry/ItemEntry;isIn(Lnet/minecraft/world/item/ItemStack;)Z"
		),
		remap = false,
		require = 1
	)
	private static boolean zaldatec$acceptGoldsteinForMountedPickup(@Coerce Object wrenchEntry,
		ItemStack checkedStack) {
		// Any stack that isCreateOrZaldaTec accepts passes the pickup gate.
		return CreateCompat.isCreateOrZaldaTec(checkedStack);
	}

	/**
	 * With require = 0, this call-site hook may match nothing without error. It runs just before
	 * each matching call to placeItemBackInInventory.
	 */
	@Inject(
		method = "wrenchCanBeUsedToPickUpMinecartContraptions(Lnet/neoforged/neoforge/event/entity/player/PlayerInteractEvent$EntityInteract;)V",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/world/entity/player/Inventory;placeItemBackInInventory(Lnet/minecraft/world/item/ItemStack;)V"
		),
		remap = false,
		require = 0
	)
	private static void zaldatec$mountedPickupInventoryInsertion(PlayerInteractEvent.EntityInteract event,
		CallbackInfo ci) {
	}

	/**
	 * The two discard hooks are kept apart by the owner written in the target. This one matches
	 * calls made on OrientedContraptionEntity, while the next matches only calls whose owner is
	 * Entity.
	 */
	@Inject(
		method = "wrenchCanBeUsedToPickUpMinecartContraptions(Lnet/neoforged/neoforge/event/entity/player/PlayerInteractEvent$EntityInteract;)V",
		at = @At(
			value = "INVOKE",
			target = "Lcom/simibubi/create/content/contraptions/OrientedContraptionEntity;discard()V"
		),
		remap = false,
		require = 0
	)
	private static void zaldatec$mountedPickupContraptionDiscard(PlayerInteractEvent.EntityInteract event,
		CallbackInfo ci) {
	}

	@Inject(
		method = "wrenchCanBeUsedToPickUpMinecartContraptions(Lnet/neoforged/neoforge/event/entity/player/PlayerInteractEvent$EntityInteract;)V",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/world/entity/Entity;discard()V"
		),
		remap = false,
		require = 0
	)
	private static void zaldatec$mountedPickupMinecartDiscard(PlayerInteractEvent.EntityInteract event,
		CallbackInfo ci) {
	}
}
