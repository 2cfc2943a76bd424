/*
 * Listens on the mod bus while creative tab contents are built and returns early for every tab
 * except ModCreativeTabs.MAIN. For that tab the handler then ends without adding any entries.
 */
package com.zaldatec.events;

import com.zaldatec.items.ModCreativeTabs;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(modid = "zaldatec", bus = EventBusSubscriber.Bus.MOD)
public class ModCreativeTabEvents {
  @SubscribeEvent
  public static void onBuildCreativeTab(BuildCreativeModeTabContentsEvent event) {
    if (!event.getTabKey().equals(ModCreativeTabs.MAIN.getKey())) return;
  }
}
