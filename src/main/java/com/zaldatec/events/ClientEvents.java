/*
 * Client-side setup for the Goldstein wrench on the mod event bus. During client setup, queued
 * work connects the wrench to Create's item description and to its tooltip-modifier registry. It
 * then builds a stack to get the item's client extensions and logs whether a custom item renderer
 * is attached. Separately, it registers two standalone item models, the wrench body and the gear,
 * so they are loaded and baked together with the other models.
 */
package com.zaldatec.events;

import com.zaldatec.items.ModItems;
import com.simibubi.create.foundation.item.ItemDescription;
import com.simibubi.create.foundation.item.TooltipModifier;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventBusSubscriber(modid = "zaldatec", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ClientEvents {
  private static final Logger LOG = LoggerFactory.getLogger("ZaldaTec");

  @SubscribeEvent
  public static void clientSetup(FMLClientSetupEvent event) {
    // enqueueWork runs the body on the main thread rather than on the parallel worker that
    // delivers the event.
    event.enqueueWork(() -> {
      Item wrenchItem = ModItems.GOLDSTEIN_WRENCH.get();

      // Reuse Create's item tooltip modifier after reflectively resolving its enum palette.
      registerCreateWrenchTooltip(wrenchItem);

      // Force the client item extension to initialize and check its custom renderer.
      var stack = new ItemStack(wrenchItem);
      var ext = IClientItemExtensions.of(stack);
      LOG.debug("[DEBUG_LOG] Forced client item extension init for Goldstein Wrench: {}", ext);
      // getCustomRenderer may return null. The log then prints "null" and nothing else depends on
      // the result.
      BlockEntityWithoutLevelRenderer bewlr = ext.getCustomRenderer();
      LOG.debug("[DEBUG_LOG] Verified custom BEWLR present: {}", bewlr != null ? bewlr.getClass().getName() : "null");
    });
  }

  /**
   * Sets the description key first, so it stays in place even if the reflective part below fails.
   */
  private static void registerCreateWrenchTooltip(Item wrenchItem) {
    try {
      // Wire item description parity
      ItemDescription.useKey(wrenchItem, "item.zaldatec.wrench");
      // Register the item with Create's tooltip modifier using standard Create palette.
      Class<?> paletteClass = Class.forName("net.createmod.catnip.lang.FontHelper$Palette");
      // get(null) reads the static enum constant STANDARD_CREATE from the palette class.
      Object standardCreatePalette = paletteClass.getField("STANDARD_CREATE").get(null);
      // The constructor is looked up by its (Item, Palette) parameter types; a mismatch throws
      // NoSuchMethodException, which is caught below.
      TooltipModifier modifier = (TooltipModifier) ItemDescription.Modifier.class
          .getConstructor(Item.class, paletteClass)
          .newInstance(wrenchItem, standardCreatePalette);
      // Registers the modifier for this single wrench item.
      TooltipModifier.REGISTRY.register(wrenchItem, modifier);
    } catch (ReflectiveOperationException exception) {
      // On any reflective failure the error is logged and setup carries on without a tooltip
      // modifier.
      LOG.error("[DEBUG_LOG] Failed to register Create tooltip parity for Goldstein Wrench", exception);
    }
  }

  /** Register model resources for detail layers so ItemRenderer/BEWLR can bind them. */
  @SubscribeEvent
  public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
    LOG.debug("[DEBUG_LOG] Registering additional models for Goldstein Wrench body and gear");
    // Standalone models at assets/zaldatec/models/item/wrench_*.json.
    event.register(new ModelResourceLocation(ResourceLocation.fromNamespaceAndPath("zaldatec", "item/wrench_body"), "standalone"));
    event.register(new ModelResourceLocation(ResourceLocation.fromNamespaceAndPath("zaldatec", "item/wrench_gear"), "standalone"));
  }
}
