/*
 * Rewrites the tooltips of three addon items: the wrench, classified documents and the theme disc.
 * onItemTooltip works on the list of text lines. It removes any existing mod-label lines below the
 * name and inserts the blue label at index 1. It then either recolours the wrench's matching body
 * line or replaces everything after index 1 with translated body lines in a grey description
 * colour. onGatherTooltipComponents repeats the label step on the list of rendered elements, so
 * the label lands at position 1 in that list as well.
 */
package com.zaldatec.events;

import com.zaldatec.items.ModItems;
import com.mojang.datafixers.util.Either;

import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/** Standardizes artifact tooltips so every addon item presents the same compact pattern. */
public final class GoldsteinTooltipEvents {
  /**
   * RGB value applied to the body lines through withColor.
   */
  private static final int DESCRIPTION_COLOR = 0xA8A8A8;
  private static final String MOD_LABEL = "Goldstein Wrench Addon";
  /**
   * An older label text; lines equal to it are removed just like MOD_LABEL lines.
   */
  private static final String LEGACY_LABEL = "Goldstein Wrench";

  private GoldsteinTooltipEvents() {}

  /**
   * Each branch returns once it matches; any other item leaves the tooltip untouched.
   */
  public static void onItemTooltip(ItemTooltipEvent event) {
    ItemStack stack = event.getItemStack();
    Item item = stack.getItem();
    if (item == ModItems.GOLDSTEIN_WRENCH.get()) {
      normalizeModLabel(event.getToolTip());
      colorMatchingBodyLine(event.getToolTip(), "Enhanced Create Wrench.");
      return;
    }
    if (item == ModItems.CLASSIFIED_DOCUMENTS.get()) {
      normalizeModLabel(event.getToolTip());
      replaceBody(event.getToolTip(),
          Component.translatable("item.zaldatec.classified_documents.tooltip.line1"),
          Component.translatable("item.zaldatec.classified_documents.tooltip.line2"),
          Component.empty(),
          Component.translatable("item.zaldatec.classified_documents.tooltip.line3"),
          Component.translatable("item.zaldatec.classified_documents.tooltip.line4"));
      return;
    }
    if (item == ModItems.GOLDSTEIN_BROTHERS_THEME_DISC.get()) {
      normalizeModLabel(event.getToolTip());
      replaceBody(event.getToolTip(),
          Component.translatable("item.zaldatec.goldstein_brothers_theme_disc.tooltip.line1"),
          Component.empty(),
          Component.translatable("item.zaldatec.goldstein_brothers_theme_disc.tooltip.line2"),
          Component.translatable("item.zaldatec.goldstein_brothers_theme_disc.tooltip.line3"));
    }
  }

  /** Renormalizes the mod label in the rendered tooltip elements. */
  public static void onGatherTooltipComponents(RenderTooltipEvent.GatherComponents event) {
    if (isGoldsteinArtifact(event.getItemStack())) {
      normalizeRenderedModLabel(event.getTooltipElements());
    }
  }

  private static boolean isGoldsteinArtifact(ItemStack stack) {
    var item = stack.getItem();
    return item == ModItems.GOLDSTEIN_WRENCH.get()
        || item == ModItems.CLASSIFIED_DOCUMENTS.get()
        || item == ModItems.GOLDSTEIN_BROTHERS_THEME_DISC.get();
  }

  private static void normalizeModLabel(List<Component> tooltip) {
    // Walks backwards to index 1 so removals do not shift indices not yet visited, and the name at
    // index 0 is never checked. For example, [name, desc, label] loses index 2, and the insert
    // then gives [name, label, desc]. add(1, ...) needs the name line to be present.
    for (int i = tooltip.size() - 1; i >= 1; --i) {
      String text = tooltip.get(i).getString();
      if (MOD_LABEL.equals(text) || LEGACY_LABEL.equals(text)) {
        tooltip.remove(i);
      }
    }
    tooltip.add(1, Component.literal(MOD_LABEL).withStyle(ChatFormatting.BLUE));
  }

  private static void normalizeRenderedModLabel(List<Either<FormattedText, TooltipComponent>> tooltip) {
    // Same backward walk as normalizeModLabel, here applied to the list of rendered elements.
    for (int i = tooltip.size() - 1; i >= 1; --i) {
      String text = tooltipText(tooltip.get(i));
      if (MOD_LABEL.equals(text) || LEGACY_LABEL.equals(text)) {
        tooltip.remove(i);
      }
    }
    // Math.min keeps the index valid on an empty list, where the label then goes at 0.
    tooltip.add(Math.min(1, tooltip.size()),
        Either.left(Component.literal(MOD_LABEL).withStyle(ChatFormatting.BLUE)));
  }

  /**
   * Non-Component text and TooltipComponent elements give an empty string, so they never match a
   * label and are kept.
   */
  private static String tooltipText(Either<FormattedText, TooltipComponent> element) {
    return element.left()
        .filter(Component.class::isInstance)
        .map(Component.class::cast)
        .map(Component::getString)
        .orElse("");
  }

  /**
   * Starts at 1 to skip the name; each exact text match is replaced by a recoloured copy.
   */
  private static void colorMatchingBodyLine(List<Component> tooltip, String bodyText) {
    for (int i = 1; i < tooltip.size(); ++i) {
      if (bodyText.equals(tooltip.get(i).getString())) {
        tooltip.set(i, recolor(tooltip.get(i)));
      }
    }
  }

  private static void replaceBody(List<Component> tooltip, Component... bodyLines) {
    // Keep Goldstein's registered name and add-on marker, replacing authored body text.
    while (tooltip.size() > 2) {
      tooltip.remove(2);
    }
    Arrays.stream(bodyLines)
        .map(GoldsteinTooltipEvents::recolor)
        .forEach(tooltip::add);
  }

  /** Preserve a localizable component while applying the description color. */
  private static MutableComponent recolor(Component component) {
    // copy() leaves the source component and its translation key untouched; only the copy gets the
    // colour.
    return component.copy().withColor(DESCRIPTION_COLOR);
  }
}
