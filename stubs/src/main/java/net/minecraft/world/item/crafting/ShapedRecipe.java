// Stand-in for Minecraft's ShapedRecipe, with its data-file JSON form.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ShapedRecipe(RecipeCategory category, List<String> pattern, Map<Character, Item> key, ItemStack result) {
  /**
   * Minecraft's ShapedRecipe has no toJson; its data-file form comes from its codec.
   */
  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    json.addProperty("type", "minecraft:crafting_shaped");
    json.addProperty("category", category.name().toLowerCase(Locale.ROOT));
    JsonObject keys = new JsonObject();
    new TreeMap<>(key).forEach((symbol, item) -> {
      JsonObject ingredient = new JsonObject();
      ingredient.addProperty("item", BuiltInRegistries.ITEM.getKey(item).toString());
      keys.add(symbol.toString(), ingredient);
    });
    json.add("key", keys);
    JsonArray rows = new JsonArray();
    pattern.forEach(rows::add);
    json.add("pattern", rows);
    JsonObject out = new JsonObject();
    out.addProperty("count", result.getCount());
    out.addProperty("id", BuiltInRegistries.ITEM.getKey(result.getItem()).toString());
    json.add("result", out);
    return json;
  }
}
