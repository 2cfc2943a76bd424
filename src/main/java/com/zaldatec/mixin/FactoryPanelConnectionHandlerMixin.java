/*
 * Attaches paired start and finish callbacks to four static methods of Create's factory panel
 * connection handler: panel clicks, right clicks, starting a connection and starting a relocation.
 * The shadowed static fields expose the handler's shared connecting and relocating state to any of
 * these callbacks. That state covers where a connection began, its bounding box, whether
 * relocation is active and the current valid relocation target. None of the injections set
 * cancellable, so they observe each call without stopping it or replacing its result.
 */
package com.zaldatec.mixin;

import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelBehaviour;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelConnectionHandler;
import com.simibubi.create.content.logistics.factoryBoard.FactoryPanelPosition;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FactoryPanelConnectionHandler.class)
public abstract class FactoryPanelConnectionHandlerMixin {

	/**
	 * These shadowed statics are the same storage the handler itself uses, so a callback reads
	 * whatever the last click or connection step stored there.
	 */
	@Shadow private static FactoryPanelPosition connectingFrom;
	@Shadow private static AABB connectingFromBox;
	@Shadow private static boolean relocating;
	@Shadow private static FactoryPanelPosition validRelocationTarget;

	/**
	 * With remap = false, Mixin looks up the name and descriptor exactly as written. The
	 * descriptor must match the target's parameter types, and the CallbackInfoReturnable type
	 * parameter matches its boolean return.
	 */
	@Inject(method = "panelClicked(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/player/Player;Lcom/simibubi/create/content/logistics/factoryBoard/FactoryPanelBehaviour;)Z",
		at = @At("HEAD"),
		remap = false
	)
	private static void zaldatec$panelClickedHead(LevelAccessor level,
		Player player, FactoryPanelBehaviour panel, CallbackInfoReturnable<Boolean> cir) {
	}

	/**
	 * RETURN with no ordinal matches every return point, so this runs once per call whichever
	 * branch exits, with the result already held in cir.
	 */
	@Inject(method = "panelClicked(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/player/Player;Lcom/simibubi/create/content/logistics/factoryBoard/FactoryPanelBehaviour;)Z",
		at = @At("RETURN"),
		remap = false
	)
	private static void zaldatec$panelClickedReturn(LevelAccessor level,
		Player player, FactoryPanelBehaviour panel, CallbackInfoReturnable<Boolean> cir) {
	}

	/**
	 * onRightClick takes no arguments, so its callbacks receive only the CallbackInfoReturnable
	 * for its boolean result.
	 */
	@Inject(method = "onRightClick()Z", at = @At("HEAD"), remap = false)
	private static void zaldatec$onRightClickHead(CallbackInfoReturnable<Boolean> cir) {
	}

	@Inject(method = "onRightClick()Z", at = @At("RETURN"), remap = false)
	private static void zaldatec$onRightClickReturn(CallbackInfoReturnable<Boolean> cir) {
	}

	@Inject(method = "startConnection(Lcom/simibubi/create/content/logistics/factoryBoard/FactoryPanelBehaviour;)V",
		at = @At("HEAD"),
		remap = false
	)
	private static void zaldatec$startConnectionHead(FactoryPanelBehaviour panel, CallbackInfo ci) {
	}

	@Inject(method = "startConnection(Lcom/simibubi/create/content/logistics/factoryBoard/FactoryPanelBehaviour;)V",
		at = @At("RETURN"),
		remap = false
	)
	private static void zaldatec$startConnectionReturn(FactoryPanelBehaviour panel, CallbackInfo ci) {
	}

	/**
	 * Void targets such as startRelocating take a plain CallbackInfo rather than a returnable one.
	 */
	@Inject(method = "startRelocating(Lcom/simibubi/create/content/logistics/factoryBoard/FactoryPanelBehaviour;)V",
		at = @At("HEAD"),
		remap = false
	)
	private static void zaldatec$startRelocatingHead(FactoryPanelBehaviour panel, CallbackInfo ci) {
	}

	@Inject(method = "startRelocating(Lcom/simibubi/create/content/logistics/factoryBoard/FactoryPanelBehaviour;)V",
		at = @At("RETURN"),
		remap = false
	)
	private static void zaldatec$startRelocatingReturn(FactoryPanelBehaviour panel, CallbackInfo ci) {
	}
}
