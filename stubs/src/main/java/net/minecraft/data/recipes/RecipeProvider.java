// Stand-in for Minecraft's RecipeProvider: writes each built recipe as data/<ns>/recipe/<path>.json.
package net.minecraft.data.recipes;

import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
  private final PackOutput output;

  /**
   * Ignores the registries future, which Minecraft waits for before building.
   */
  protected RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
    this.output = output;
  }

  protected abstract void buildRecipes(RecipeOutput out);

  protected static Criterion<ItemLike> has(ItemLike item) { return new Criterion<>(item); }

  @Override
  public CompletableFuture<?> run(CachedOutput cache) {
    var gson = new GsonBuilder().setPrettyPrinting().create();
    // Writes no unlock advancement and allows a repeated id, whereas Minecraft writes one
    // advancement per recipe and throws on a duplicate.
    buildRecipes((id, recipe) -> {
      var path = output.getOutputFolder().resolve("data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json");
      try {
        cache.writeIfNeeded(path, gson.toJson(recipe.toJson()).getBytes(StandardCharsets.UTF_8));
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    });
    return CompletableFuture.completedFuture(null);
  }

  @Override
  public String getName() { return "Recipes"; }
}
