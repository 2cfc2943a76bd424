// Stand-in for FML's ModList: the mods that the host loaded.
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class ModList {
  private static ModList instance = new ModList(List.of());
  private final Map<String, ModContainer> mods = new LinkedHashMap<>();

  private ModList(List<ModContainer> containers) {
    containers.forEach(container -> mods.put(container.getModId(), container));
  }

  /** Set by the host once it knows which mods it loads. */
  public static ModList of(List<ModContainer> containers) {
    instance = new ModList(containers);
    return instance;
  }

  public static ModList get() { return instance; }

  public boolean isLoaded(String modId) { return mods.containsKey(modId); }

  public Optional<? extends ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }
}
