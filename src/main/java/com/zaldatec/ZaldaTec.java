/*
 * Builds the mod at construction time. Item, sound, creative-tab and networking registration go on
 * the mod event bus. The game event bus gets the advancement listener on both sides and the
 * tooltip listeners on the client only.
 */
package com.zaldatec;

import com.zaldatec.client.compat.BetterCombatFallingSmashAnimationBridge;
import com.zaldatec.events.GameplayEvents;
import com.zaldatec.events.GoldsteinTooltipEvents;
import com.zaldatec.items.ModCreativeTabs;
import com.zaldatec.items.ModItems;
import com.zaldatec.network.WrenchNetworking;
import com.zaldatec.recipes.ModRecipes;
import com.zaldatec.sound.ModSoundEvents;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

@Mod("zaldatec")
public class ZaldaTec {
  public ZaldaTec(IEventBus modEventBus) {
    modEventBus.addListener(WrenchNetworking::register);

    // Client-only event listeners
    boolean isClient = FMLEnvironment.dist == Dist.CLIENT;
    // Tooltip handlers and the Better Combat animation bridge are added only on the client dist,
    // so a dedicated server never attaches them. The bridge also requires the "bettercombat" mod
    // to be loaded.
    if (isClient) {
      NeoForge.EVENT_BUS.addListener(GoldsteinTooltipEvents::onItemTooltip);
      NeoForge.EVENT_BUS.addListener(GoldsteinTooltipEvents::onGatherTooltipComponents);
      if (ModList.get().isLoaded("bettercombat")) {
        BetterCombatFallingSmashAnimationBridge.register();
      }
    }

    // Common event listeners
    NeoForge.EVENT_BUS.addListener(GameplayEvents::onAdvancementEarned);

    ModItems.register(modEventBus);
    ModSoundEvents.register(modEventBus);
    ModCreativeTabs.TABS.register(modEventBus);

    // Register recipes
    ModRecipes.register();
  }
}
