package com.zaldatec.events;

import com.zaldatec.compat.rpg.RpgSeriesCompat;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

@EventBusSubscriber(modid = "zaldatec", bus = EventBusSubscriber.Bus.MOD)
public class CommonEvents {
  /**
   * Gives the Create Wrench the golden axe's attribute modifiers and, when Spell Engine is present,
   * attaches the mace skill container to both wrenches.
   */
  @SubscribeEvent(
      priority = EventPriority.LOWEST,
      receiveCanceled = true)
  public static void onModifyDefaultComponents(ModifyDefaultComponentsEvent event) {
    // The listener runs at lowest priority and even after cancellation, so these changes are
    // queued after those of other listeners.
    Item createWrench = BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:wrench"));
    Item zaldaTec =
        BuiltInRegistries.ITEM.get(ResourceLocation.parse("zaldatec:wrench"));

    // Read the golden axe's default attribute modifiers from a fresh stack
    ItemStack axeStack = new ItemStack(Items.GOLDEN_AXE);
    ItemAttributeModifiers axeMods = axeStack.getOrDefault(
        DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);

    // Identity check. When the axe yields the EMPTY fallback, the Create wrench keeps its own
    // modifiers.
    if (axeMods != ItemAttributeModifiers.EMPTY) {
      event.modify(createWrench, b -> b.set(DataComponents.ATTRIBUTE_MODIFIERS, axeMods));
    }

    // Attach the RPG Series mace skill container to both wrench variants when Spell Engine is loaded.
    if (ModList.get().isLoaded("spell_engine")) {
      // Both wrenches get the container. The golden axe modifiers above go to the Create wrench
      // only.
      RpgSeriesCompat.applyMaceSkillContainer(event, createWrench, zaldaTec);
    }
  }
}
