// Stand-in for Minecraft's SimpleBakedModel: a loaded model's location, display transforms and
// whether it is builtin/entity.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.model.ItemTransforms;

public record SimpleBakedModel(String location, ItemTransforms getTransforms, boolean isCustomRenderer) implements BakedModel {}
