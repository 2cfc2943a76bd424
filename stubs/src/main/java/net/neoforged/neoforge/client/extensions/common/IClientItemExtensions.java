// Stand-in for NeoForge's client item extensions: asked of each item once, through initializeClient.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
  IClientItemExtensions DEFAULT = new IClientItemExtensions() {};

  static IClientItemExtensions of(ItemStack stack) { return of(stack.getItem()); }

  static IClientItemExtensions of(Item item) {
    return Cache.BY_ITEM.computeIfAbsent(item, key -> {
      IClientItemExtensions[] found = {DEFAULT};
      key.initializeClient(extensions -> found[0] = extensions);
      return found[0];
    });
  }

  /** The renderer for items whose model is builtin/entity; none by default. */
  default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }

  final class Cache {
    private static final Map<Item, IClientItemExtensions> BY_ITEM = new HashMap<>();

    private Cache() {}
  }
}
