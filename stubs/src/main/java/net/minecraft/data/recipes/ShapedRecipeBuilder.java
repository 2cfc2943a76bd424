// Stand-in for Minecraft's ShapedRecipeBuilder: rows, keys, result and unlock criteria.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {
  private final RecipeCategory category;
  private final Item result;
  private final List<String> rows = new ArrayList<>();
  private final Map<Character, Item> key = new TreeMap<>();
  private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

  private ShapedRecipeBuilder(RecipeCategory category, ItemLike result) {
    this.category = category;
    this.result = result.asItem();
  }

  public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
    return new ShapedRecipeBuilder(category, result);
  }

  public ShapedRecipeBuilder pattern(String row) {
    rows.add(row);
    return this;
  }

  /**
   * Defining a symbol again overwrites it, whereas Minecraft throws on a repeated symbol or a
   * space.
   */
  public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
    key.put(symbol, item.asItem());
    return this;
  }

  public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
    criteria.put(name, criterion);
    return this;
  }

  /** Saved under the result item's id. */
  public void save(RecipeOutput out) { save(out, BuiltInRegistries.ITEM.getKey(result)); }

  public void save(RecipeOutput out, ResourceLocation id) {
    // Skips Minecraft's pattern checks: no pattern, rows of unequal width, and symbols that are
    // undefined or unused.
    if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
    out.accept(id, new ShapedRecipe(category, List.copyOf(rows), Map.copyOf(key), new ItemStack(result)));
  }
}
