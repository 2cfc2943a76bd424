// Stand-in for Minecraft's DataComponentMap: component values by type.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataComponentMap {
  /**
   * Can be changed through the builder, whereas Minecraft's DataComponentMap interface has no
   * setter.
   */
  private final Map<DataComponentType<?>, Object> values = new LinkedHashMap<>();

  @SuppressWarnings("unchecked")
  public <T> T get(DataComponentType<? extends T> type) { return (T) values.get(type); }

  public boolean has(DataComponentType<?> type) { return values.containsKey(type); }

  <T> void set(DataComponentType<T> type, T value) { values.put(type, value); }
}
