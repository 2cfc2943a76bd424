/*
 * After Patchouli's landing page builds its widgets, moves the category buttons of the
 * zaldatec:classified_documents book into a single column of fixed-size rows. Five known category
 * ids map to rows 0 to 4, and a button with no category goes to row INDEX_ROW. Any other category
 * button keeps the position init gave it. The row width matches the width the category button
 * mixin fills for its hover bar.
 */
package com.zaldatec.mixin;

import net.minecraft.client.gui.components.events.GuiEventListener;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vazkii.patchouli.client.book.BookCategory;
import vazkii.patchouli.client.book.gui.GuiBook;
import vazkii.patchouli.client.book.gui.GuiBookLanding;
import vazkii.patchouli.client.book.gui.button.GuiButtonCategory;

@Mixin(value = GuiBookLanding.class, remap = false)
public abstract class PatchouliLandingCategoryListMixin {

	private static final String CLASSIFIED_DOCUMENTS =
		"zaldatec:classified_documents";
	/**
	 * Offsets are measured from bookLeft and bookTop, and row n sits at y = bookTop + 42 + 11n.
	 * With a height of 10 this leaves a one-unit gap between rows. The null-category row 6 lands
	 * at bookTop + 108, leaving row 5 empty.
	 */
	private static final int LIST_X = 141;
	private static final int LIST_Y = 42;
	private static final int ROW_SPACING = 11;
	private static final int ROW_WIDTH = 116;
	private static final int ROW_HEIGHT = 10;
	private static final int INDEX_ROW = 6;

	/**
	 * TAIL runs after init has added its children, so the buttons already exist to be moved.
	 */
	@Inject(method = "init", at = @At("TAIL"))
	private void zaldatec$alignLandingCategoryList(CallbackInfo ci) {
		// The cast goes through Object because the mixin class is unrelated to GuiBook at compile
		// time.
		GuiBook gui = (GuiBook) (Object) this;
		if (!zaldatec$isClassifiedDocuments(gui)) {
			return;
		}

		for (GuiEventListener child : gui.children()) {
			if (!(child instanceof GuiButtonCategory button)) {
				continue;
			}

			BookCategory category = button.getCategory();
			if (category == null) {
				button.setX(gui.bookLeft + LIST_X);
				button.setY(gui.bookTop + LIST_Y + INDEX_ROW * ROW_SPACING);
				button.setWidth(ROW_WIDTH);
				button.setHeight(ROW_HEIGHT);
				continue;
			}

			int row = zaldatec$categoryRow(category);
			if (row >= 0) {
				button.setX(gui.bookLeft + LIST_X);
				button.setY(gui.bookTop + LIST_Y + row * ROW_SPACING);
				button.setWidth(ROW_WIDTH);
				button.setHeight(ROW_HEIGHT);
			}
		}
	}

	private static boolean zaldatec$isClassifiedDocuments(GuiBook gui) {
		return CLASSIFIED_DOCUMENTS.equals(gui.book.id.toString());
	}

	/**
	 * Matches on the full id string; any id not listed returns -1, which the caller treats as
	 * leaving the button in place.
	 */
	private static int zaldatec$categoryRow(BookCategory category) {
		return switch (category.getId().toString()) {
			case "zaldatec:category_1" -> 0;
			case "zaldatec:category_2" -> 1;
			case "zaldatec:category_3" -> 2;
			case "zaldatec:category_4" -> 3;
			case "zaldatec:category_5" -> 4;
			default -> -1;
		};
	}
}
