/*
 * Injects at the head of the Blaze Enchanter block's useItemOn. When CreateCompat.isZaldaTec
 * accepts the held stack, the block's own item handling is skipped and the game moves on to the
 * block's no-item interaction. Any other stack runs the original method unchanged. The target is
 * named by a string and not remapped, so it is matched against the mod's own class and method
 * names.
 */
package com.zaldatec.mixin;

import com.zaldatec.compat.create.CreateCompat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Compatibility with Create Enchantment Industry's Blaze Enchanter: using Goldstein's
 * Wrench on it passes through to the default block interaction.
 *
 * <p>Uses {@code @Pseudo} so the target class doesn't need to be present.</p>
 */
@Pseudo
@Mixin(targets = "plus.dragons.createenchantmentindustry.common.processing.enchanter.BlazeEnchanterBlock",
        remap = false)
public abstract class BlazeEnchanterWrenchMixin {

    @Inject(method = "useItemOn", at = @At("HEAD"), cancellable = true)
    private void zaldatec$preferWrenchInteraction(ItemStack stack, BlockState state, Level level,
                                                         BlockPos pos, Player player,
                                                         InteractionHand hand, BlockHitResult hit,
                                                         CallbackInfoReturnable<ItemInteractionResult> cir) {
        if (CreateCompat.isZaldaTec(stack)) {
            // On a cancellable callback, setting the return value cancels the rest of useItemOn.
            // This result makes vanilla call the block's useWithoutItem next.
            cir.setReturnValue(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION);
        }
    }
}
