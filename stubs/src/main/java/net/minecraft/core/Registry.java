// Stand-in for Minecraft's registries: an ordered map from id to value, with an optional default entry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
  private final ResourceKey<? extends Registry<T>> key;
  private final ResourceLocation defaultKey;
  private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
  private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

  public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) {
    this.key = key;
    this.defaultKey = defaultKey;
  }

  public ResourceKey<? extends Registry<T>> key() { return key; }

  public <V extends T> V register(ResourceLocation id, V value) {
    if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
    byId.put(id, value);
    byValue.put(value, id);
    return value;
  }

  /** Only a stand-in's test hook: takes an entry out again, as if its mod were absent. */
  public T remove(ResourceLocation id) {
    T value = byId.remove(id);
    byValue.remove(value);
    return value;
  }

  /** The entry, else the default entry of a defaulted registry, else null. */
  public T get(ResourceLocation id) {
    T value = byId.get(id);
    return value != null || defaultKey == null ? value : byId.get(defaultKey);
  }

  public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }

  public Optional<Holder<T>> getHolder(ResourceKey<T> entryKey) {
    return getOptional(entryKey.location()).map(Holder::direct);
  }

  /** The id, else the default id of a defaulted registry, else null. */
  public ResourceLocation getKey(T value) {
    ResourceLocation id = byValue.get(value);
    return id != null ? id : defaultKey;
  }

  public Set<Map.Entry<ResourceLocation, T>> entrySet() { return byId.entrySet(); }
}
