// Stand-in for Minecraft's built-in registries; REGISTRY finds each registry by its key, the
// data-driven jukebox songs included.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.JukeboxSong;

public final class BuiltInRegistries {
  public static final Map<ResourceLocation, Registry<?>> REGISTRY = new HashMap<>();
  public static final Registry<Item> ITEM = add(Registries.ITEM, ResourceLocation.parse("air"));
  public static final Registry<SoundEvent> SOUND_EVENT = add(Registries.SOUND_EVENT, null);
  public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = add(Registries.CREATIVE_MODE_TAB, null);
  public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = add(Registries.DATA_COMPONENT_TYPE, null);
  /**
   * Minecraft has no built-in jukebox song registry; its songs come from data packs.
   */
  public static final Registry<JukeboxSong> JUKEBOX_SONG = add(Registries.JUKEBOX_SONG, null);

  private BuiltInRegistries() {}

  private static <T> Registry<T> add(ResourceKey<Registry<T>> key, ResourceLocation defaultKey) {
    // Never frozen after setup, unlike Minecraft's registries.
    Registry<T> registry = new Registry<>(key, defaultKey);
    REGISTRY.put(key.location(), registry);
    return registry;
  }
}
