/*
 * Hooks Registrate's ItemProviderEntry.isIn so the entry that CreateCompat.isCreateWrench accepts
 * also matches stacks that isZaldaTec accepts. Any Create code that tests a stack against that
 * entry then treats it as the wrench.
 */
package com.zaldatec.mixin;

import com.zaldatec.compat.create.CreateCompat;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes Create's wrench entry accept Goldstein's Wrench in its {@code isIn} checks.
 */
@Mixin(targets = "com.tterrag.registrate.util.entry.ItemProviderEntry", remap = false)
public abstract class CreateWrenchRecognitionMixin {

    /**
     * Lets the injected code read the item of the entry being queried.
     */
    @Shadow
    public abstract Item asItem();

    @Inject(method = "isIn", at = @At("HEAD"), cancellable = true)
    private void zaldatec$recognizeWrench(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Both checks are needed, or every Registrate entry would claim the stack.
        if (CreateCompat.isZaldaTec(stack) && CreateCompat.isCreateWrench(this.asItem())) {
            cir.setReturnValue(true);
        }
    }
}
