/*
 * A single-stack item that opens a Patchouli book with a fixed ID, whether used in the air or on a
 * block. Both use paths act only on the client and return PASS on the server or when opening
 * fails. The same helper decides success for both paths. The item's name is drawn in a fixed
 * colour.
 */
package com.zaldatec.items;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import vazkii.patchouli.api.PatchouliAPI;

public class ClassifiedDocumentsItem extends Item {
  private static final Logger LOGGER = LoggerFactory.getLogger("zaldatec");
  private static final ResourceLocation BOOK_ID = ResourceLocation.fromNamespaceAndPath("zaldatec", "classified_documents");
  // Title colour for the item name
  private static final int CLASSIFIED_TITLE_COLOR = 0xC8B47A;

  public ClassifiedDocumentsItem() {
    super(new Item.Properties().stacksTo(1));
  }

  @Override
  @NotNull
  public InteractionResultHolder<ItemStack> use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
    ItemStack stack = player.getItemInHand(hand);
    // On the logical server, use passes without opening anything; only the client call reaches the
    // book GUI.
    if (!level.isClientSide) {
      return InteractionResultHolder.pass(stack);
    }
    boolean opened = openPatchouliBook(BOOK_ID);
    if (!opened) {
      return InteractionResultHolder.pass(stack);
    }
    return InteractionResultHolder.sidedSuccess(stack, true);
  }

  public @NotNull InteractionResult useOn(@NotNull UseOnContext ctx) {
    Level level = ctx.getLevel();
    if (!level.isClientSide) {
      return InteractionResult.PASS;
    }

    boolean opened = openPatchouliBook(BOOK_ID);
    if (!opened) {
      return InteractionResult.PASS;
    }

    return InteractionResult.SUCCESS;
  }

  /**
   * Any Throwable is caught, including a Patchouli class that is absent at runtime. It is logged
   * at debug level and turned into false, so both callers return PASS.
   */
  private static boolean openPatchouliBook(ResourceLocation bookId) {
    try {
      PatchouliAPI.get().openBookGUI(bookId);
      return true;
    } catch (Throwable t) {
      LOGGER.debug("Direct Patchouli open failed for {}", bookId, t);
      return false;
    }
  }

  public @NotNull Component getName(@NotNull ItemStack stack) {
    // Builds the translatable name from the stack's description ID and applies
    // CLASSIFIED_TITLE_COLOR to it.
    return Component.translatable(getDescriptionId(stack)).withColor(CLASSIFIED_TITLE_COLOR);
  }
}
