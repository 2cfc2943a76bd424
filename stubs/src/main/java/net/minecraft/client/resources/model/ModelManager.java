// Stand-in for Minecraft's ModelManager: models loaded from assets/<ns>/models/<path>.json, with
// the display transforms they give; an unknown location gets the missing model.
package net.minecraft.client.resources.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemDisplayContext;
import org.joml.Vector3f;

public class ModelManager {
  private final BakedModel missing = new SimpleBakedModel("missing", new ItemTransforms(Map.of()), false);
  public final Map<ModelResourceLocation, BakedModel> models = new HashMap<>();

  public BakedModel getModel(ModelResourceLocation location) { return models.getOrDefault(location, missing); }

  public BakedModel getMissingModel() { return missing; }

  /** Loads the model's JSON (an item's inventory model from models/item/) when it exists; returns whether it did. */
  public boolean load(ModelResourceLocation location) {
    String folder = location.variant().equals("inventory") ? "item/" : "";
    String path = "assets/" + location.id().getNamespace() + "/models/" + folder + location.id().getPath() + ".json";
    try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
      if (in == null) return false;
      JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
      Map<ItemDisplayContext, ItemTransform> transforms = new EnumMap<>(ItemDisplayContext.class);
      // Reads only this file's display block and inherits no transforms from parent models, unlike
      // Minecraft.
      JsonObject display = json.has("display") ? json.getAsJsonObject("display") : new JsonObject();
      for (ItemDisplayContext context : ItemDisplayContext.values()) {
        if (display.has(context.getSerializedName())) {
          JsonObject t = display.getAsJsonObject(context.getSerializedName());
          // Does not clamp translation to ±5 after dividing or scale to ±4, as Minecraft does.
          transforms.put(context, new ItemTransform(vector(t, "rotation", 0), vector(t, "translation", 0).div(16), vector(t, "scale", 1)));
        }
      }
      // Counts only a direct builtin/entity parent, whereas Minecraft follows the parent chain.
      models.put(location, new SimpleBakedModel(location.toString(), new ItemTransforms(transforms),
          json.has("parent") && json.get("parent").getAsString().equals("minecraft:builtin/entity")));
      return true;
    } catch (java.io.IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
  }

  private static Vector3f vector(JsonObject json, String name, float fallback) {
    if (!json.has(name)) return new Vector3f(fallback);
    var a = json.getAsJsonArray(name);
    return new Vector3f(a.get(0).getAsFloat(), a.get(1).getAsFloat(), a.get(2).getAsFloat());
  }
}
