// Stand-in for Minecraft's SimpleBakedModel: a loaded model's location and display transforms.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.model.ItemTransforms;

public record SimpleBakedModel(String location, ItemTransforms getTransforms) implements BakedModel {}
