/*
 * Collects the mod's sound events in a deferred register under the zaldatec namespace;
 * register(bus) attaches it to the mod event bus so the music event's supplier runs when the sound
 * event registry is built.
 */
package com.zaldatec.sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSoundEvents {
  public static final String MOD_ID = "zaldatec";
  public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, MOD_ID);

  /**
   * The registry name and the ResourceLocation path must match, both giving
   * zaldatec:music/goldstein_brothers_theme_disc.
   */
  public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_GOLDSTEIN_BROTHERS_THEME_DISC = SOUND_EVENTS.register(
      "music/goldstein_brothers_theme_disc",
      () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MOD_ID, "music/goldstein_brothers_theme_disc")));

  /**
   * Must run during mod construction; until then the holder stays unbound.
   */
  public static void register(IEventBus bus) {
    SOUND_EVENTS.register(bus);
  }
}
