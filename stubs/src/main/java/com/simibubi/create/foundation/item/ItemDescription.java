// Stand-in for Create's ItemDescription: custom description keys by item, and the palette modifier.
package com.simibubi.create.foundation.item;

import java.util.HashMap;
import java.util.Map;
import net.createmod.catnip.lang.FontHelper.Palette;
import net.minecraft.world.item.Item;

public final class ItemDescription {
  private static final Map<Item, String> CUSTOM_KEYS = new HashMap<>();

  private ItemDescription() {}

  public static void useKey(Item item, String key) { CUSTOM_KEYS.put(item, key); }

  /** The description key: a custom one, else the item's own. */
  public static String getKey(Item item) { return CUSTOM_KEYS.getOrDefault(item, item.getDescriptionId()); }

  /** Shows an item's description in a palette. */
  public record Modifier(Item item, Palette palette) implements TooltipModifier {}
}
