// Stand-in for Minecraft's HolderLookup: Provider resolves a key in the registry that it names.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
  interface Provider {
    /** The registries as they stand: each key looked up in BuiltInRegistries.REGISTRY. */
    Provider REGISTRIES = new Provider() {};

    @SuppressWarnings("unchecked")
    default <T> Optional<Holder<T>> holder(ResourceKey<T> key) {
      Registry<T> registry = (Registry<T>) BuiltInRegistries.REGISTRY.get(key.registry());
      return registry == null ? Optional.empty() : registry.getHolder(key);
    }
  }
}
