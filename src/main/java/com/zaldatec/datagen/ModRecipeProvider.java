/*
 * Generates two shaped crafting recipes during data generation. One makes the Goldstein wrench
 * from iron ingots and sticks. The other makes classified documents from Create's cardboard, paper
 * and black dye. Each recipe is unlocked once the player has any one of its listed ingredients.
 */
package com.zaldatec.datagen;

import com.zaldatec.items.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ModRecipeProvider extends RecipeProvider {
  public static final String MOD_ID = "zaldatec";

  public ModRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
    super(output, lookupProvider);
  }

  @Override
  protected void buildRecipes(RecipeOutput out) {
    // Goldstein Wrench — vanilla crafting table recipe
    ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.GOLDSTEIN_WRENCH.get())
        .pattern(" I ")
        .pattern(" IS")
        .pattern(" S ")
        .define('I', Items.IRON_INGOT)
        .define('S', Items.STICK)
        .unlockedBy("has_iron", has(Items.IRON_INGOT))
        .unlockedBy("has_stick", has(Items.STICK))
        .save(out);

    // Classified Documents — crafting table recipe
    // Resolve Create's cardboard item by its registry id; fail if it is missing.
    ResourceLocation cardboardId = ResourceLocation.fromNamespaceAndPath("create", "cardboard");
    // This runs when datagen executes, so Create must be loaded then. getOptional is empty for an
    // unregistered id, and the whole run then aborts with the cardboard id in the message.
    Item cardboardItem = BuiltInRegistries.ITEM.getOptional(cardboardId).orElseThrow(
        () -> new IllegalStateException("Missing Create item: " + cardboardId));
    // Saved under an explicit zaldatec id rather than one derived from the result item.
    ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.CLASSIFIED_DOCUMENTS.get())
        .pattern("   ")
        .pattern("CPW")
        .pattern("   ")
        .define('C', cardboardItem)
        .define('P', Items.PAPER)
        .define('W', Items.BLACK_DYE)
        .unlockedBy("has_paper", has(Items.PAPER))
        .unlockedBy("has_cardboard", has(cardboardItem))
        .unlockedBy("has_black_dye", has(Items.BLACK_DYE))
        .save(out, ResourceLocation.fromNamespaceAndPath(MOD_ID, "classified_documents"));
  }
}
