// Stand-in for Minecraft's RecipeOutput: takes each recipe a provider builds.
package net.minecraft.data.recipes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.ShapedRecipe;

public interface RecipeOutput {
  void accept(ResourceLocation id, ShapedRecipe recipe);
}
