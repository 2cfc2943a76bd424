/*
 * Replaces Patchouli's category button drawing on the landing page of the
 * zaldatec:classified_documents book with a compact list row. Each row has a hover bar that grows
 * from the left, a half-scale icon or lock, and the name in the book's text color. Buttons on any
 * other book or page return early and draw as usual. The hover timer is state added to each button
 * and advances by ClientTicker.delta on each render call.
 */
package com.zaldatec.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vazkii.patchouli.client.base.ClientTicker;
import vazkii.patchouli.client.book.BookCategory;
import vazkii.patchouli.client.book.BookIcon;
import vazkii.patchouli.client.book.gui.GuiBook;
import vazkii.patchouli.client.book.gui.GuiBookLanding;
import vazkii.patchouli.client.book.gui.button.GuiButtonCategory;

@Mixin(value = GuiButtonCategory.class, remap = false)
public abstract class PatchouliLandingCategoryButtonMixin {

	private static final String CLASSIFIED_DOCUMENTS =
		"zaldatec:classified_documents";

	@Shadow @Final private GuiBook parent;
	@Shadow private BookCategory category;
	@Shadow @Final private BookIcon icon;
	@Shadow @Final private Component name;
	/**
	 * Kept between 0 and 5: it rises while the button is hovered or focused and falls otherwise.
	 */
	@Unique private float zaldatec$timeHovered;

	@Inject(method = "renderWidget", at = @At("HEAD"), cancellable = true)
	private void zaldatec$renderLandingEntryRow(GuiGraphics graphics, int mouseX,
		int mouseY, float partialTicks, CallbackInfo ci) {
		// Checking page type and book id first lets every other book keep the stock look, because
		// ci is left uncancelled on this path.
		if (!(this.parent instanceof GuiBookLanding) || !CLASSIFIED_DOCUMENTS.equals(
			this.parent.book.id.toString())) {
			return;
		}

		GuiButtonCategory self = (GuiButtonCategory) (Object) this;
		if (self.isHoveredOrFocused()) {
			zaldatec$timeHovered = Math.min(5.0f, zaldatec$timeHovered
				+ ClientTicker.delta);
		} else {
			zaldatec$timeHovered = Math.max(0.0f, zaldatec$timeHovered
				- ClientTicker.delta);
		}

		// Blends the timer between frames with partialTicks and clamps it again. For example, a
		// timer of 2.5 with partialTicks 0.5 while hovered gives 3.0, so progress is 0.6 and a 116
		// wide row fills about 69.6 units.
		float hover = Math.max(0.0f, Math.min(5.0f, zaldatec$timeHovered
			+ (self.isHoveredOrFocused() ? partialTicks : -partialTicks)));
		float progress = hover / 5.0f;
		// At half scale every coordinate is doubled to stay in place, so the icon and lock draw at
		// half size at x*2+2, y*2+2. The fill is black with alpha 0x22.
		graphics.pose().scale(0.5f, 0.5f, 0.5f);
		graphics.fill(self.getX() * 2, self.getY() * 2,
			(int) ((self.getX() + self.getWidth() * progress) * 2.0f),
			(self.getY() + self.getHeight()) * 2, 0x22000000);

		boolean locked = this.category != null && this.category.isLocked();
		if (locked) {
			graphics.setColor(1.0f, 1.0f, 1.0f, 0.7f);
			GuiBook.drawLock(graphics, this.parent.book, self.getX() * 2 + 2,
				self.getY() * 2 + 2);
			graphics.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		} else {
			this.icon.render(graphics, self.getX() * 2 + 2, self.getY() * 2 + 2);
		}

		// Scaling by 2 undoes the earlier halving, so the title is drawn at full size starting 12
		// units right of the row edge, without a shadow.
		graphics.pose().scale(2.0f, 2.0f, 2.0f);
		Component title = locked ? Component.translatable("patchouli.gui.lexicon.locked")
			: this.name.copy().withStyle(this.parent.book.getFontStyle());
		graphics.drawString(Minecraft.getInstance().font, title, self.getX() + 12,
			self.getY(), this.parent.book.textColor, false);
		// Cancelling skips Patchouli's own renderWidget body so the default button is not drawn on
		// top of the row.
		ci.cancel();
	}
}
