/*
 * Short-circuits Patchouli's static ItemStackUtil.getBookFromStack so that an empty stack returns
 * null at once without the original lookup. Non-empty stacks still go through the original code.
 */
package com.zaldatec.mixin;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vazkii.patchouli.common.book.Book;
import vazkii.patchouli.common.util.ItemStackUtil;

/**
 * Makes Patchouli's ItemStackUtil.getBookFromStack return no book for empty stacks
 * instead of looking one up.
 */
@Mixin(value = ItemStackUtil.class, remap = false)
public abstract class PatchouliEmptyBookLookupMixin {

    /**
     * The handler is static because the target method is static.
     */
    @Inject(method = "getBookFromStack", at = @At("HEAD"), cancellable = true, remap = false)
    private static void zaldatec$rejectEmptyBook(ItemStack stack, CallbackInfoReturnable<Book> cir) {
        if (stack.isEmpty()) {
            cir.setReturnValue(null);
        }
    }
}
