// Stand-in for NeoForge's DeferredHolder: a registry entry's key, bound to its value at registration.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
  private final ResourceKey<R> key;
  private T value;

  DeferredHolder(ResourceKey<R> key) { this.key = key; }

  public ResourceKey<R> getKey() { return key; }

  public ResourceLocation getId() { return key.location(); }

  void bind(T value) { this.value = value; }

  @Override
  public T get() {
    if (value == null) throw new IllegalStateException("Trying to access unbound value: " + key);
    return value;
  }
}
