// Stand-in for NeoForge's DeferredRegister: entries made and registered when the registry's
// RegisterEvent reaches the mod bus it was attached to.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
  private final ResourceKey<? extends Registry<T>> registryKey;
  private final String namespace;
  private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
  private boolean attached;

  protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
    this.registryKey = registryKey;
    this.namespace = namespace;
  }

  public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
    return new DeferredRegister<>(registryKey, namespace);
  }

  public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
    if (attached) throw new IllegalStateException("Cannot register new entries to DeferredRegister after it has been attached");
    DeferredHolder<T, I> holder = new DeferredHolder<>(ResourceKey.create(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name)));
    // Holders here compare by identity, so a repeated name is not rejected at this point, unlike
    // NeoForge, which throws on a duplicate registration.
    entries.put(holder, supplier);
    return holder;
  }

  public void register(IEventBus bus) {
    if (attached) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
    attached = true;
    bus.addListener(RegisterEvent.class, this::addEntries);
  }

  @SuppressWarnings("unchecked")
  private void addEntries(RegisterEvent event) {
    if (!event.getRegistryKey().equals(registryKey)) return;
    Registry<T> registry = (Registry<T>) event.getRegistry();
    entries.forEach((holder, supplier) -> bind(registry, holder, supplier.get()));
  }

  @SuppressWarnings("unchecked")
  private static <T, I extends T> void bind(Registry<T> registry, DeferredHolder<T, I> holder, T value) {
    holder.bind((I) registry.register(holder.getId(), value));
  }
}
