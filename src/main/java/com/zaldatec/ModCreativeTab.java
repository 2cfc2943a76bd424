package com.zaldatec;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(modid = "zaldatec", bus = EventBusSubscriber.Bus.MOD)
public class ModCreativeTab {

    /**
     * Still subscribed on the mod bus, so it runs for every tab build but adds nothing.
     */
    @SubscribeEvent
    public static void onBuildContents(BuildCreativeModeTabContentsEvent event) {
        // Intentionally empty; the mod's items are listed in ModCreativeTabs.
    }
}
