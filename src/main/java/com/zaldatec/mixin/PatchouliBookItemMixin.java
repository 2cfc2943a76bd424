/*
 * Intercepts Patchouli's Book.getBookItem. For the book whose id is zaldatec:classified_documents,
 * it returns a fresh stack of the mod's item, and every other book runs the original lookup.
 */
package com.zaldatec.mixin;

import com.zaldatec.items.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vazkii.patchouli.common.book.Book;

/** Uses the Classified Documents item as the item of the mod's Patchouli book. */
@Mixin(value = Book.class, remap = false)
public abstract class PatchouliBookItemMixin {

    /**
     * Compared with Book.id, the book's own id, not an item id.
     */
    private static final ResourceLocation GOLDSTEIN_BOOK =
            ResourceLocation.fromNamespaceAndPath("zaldatec", "classified_documents");

    @Inject(method = "getBookItem", at = @At("HEAD"), cancellable = true, remap = false)
    private void zaldatec$resolveClassifiedDocuments(CallbackInfoReturnable<ItemStack> cir) {
        // The cast through Object is needed because the mixin class is not a Book at compile time.
        if (GOLDSTEIN_BOOK.equals(((Book) (Object) this).id)) {
            // Each call returns a new stack, and it needs the item registry to be filled already.
            cir.setReturnValue(new ItemStack(ModItems.CLASSIFIED_DOCUMENTS.get()));
        }
    }
}
