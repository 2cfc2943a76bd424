// Stand-in for Minecraft's ItemTransforms: a model's display transform by context.
package net.minecraft.client.renderer.block.model;

import java.util.Map;
import net.minecraft.world.item.ItemDisplayContext;

public record ItemTransforms(Map<ItemDisplayContext, ItemTransform> byContext) {
  public ItemTransform getTransform(ItemDisplayContext context) {
    return byContext.getOrDefault(context, ItemTransform.NO_TRANSFORM);
  }
}
