/*
 * Registers the mod's recipe provider with data generation when the mod bus fires GatherDataEvent.
 */
package com.zaldatec.datagen;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/** Hands the mod's recipe provider to data generation. */
@EventBusSubscriber(modid = "zaldatec", bus = EventBusSubscriber.Bus.MOD)
public final class ModDataGenerators {
  private ModDataGenerators() {}

  @SubscribeEvent
  public static void gatherData(GatherDataEvent event) {
    // The provider only runs when the event includes server data, and it gets the generator's pack
    // output and the registry lookup provider.
    event.getGenerator().addProvider(event.includeServer(),
        new ModRecipeProvider(event.getGenerator().getPackOutput(), event.getLookupProvider()));
  }
}
