// Stand-in for Minecraft's BakedModel (with NeoForge's render-type extension).
package net.minecraft.client.resources.model;

import java.util.List;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

public interface BakedModel {
  ItemTransforms getTransforms();

  /** Whether the item's custom renderer draws it (a builtin/entity model). */
  boolean isCustomRenderer();

  default List<RenderType> getRenderTypes(ItemStack stack, boolean fabulous) { return List.of(RenderType.cutout()); }
}
