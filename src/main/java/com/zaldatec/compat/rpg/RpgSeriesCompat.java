/*
 * Attaches Spell Engine's mace container to the given items as a default component during
 * ModifyDefaultComponentsEvent. The component type is found in the registry by ID, and the
 * container value is read by reflection from a static field. Problems are logged rather than
 * thrown.
 */
package com.zaldatec.compat.rpg;

import java.lang.reflect.Field;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Small optional adapter for the RPG Series jar.
 *
 * <p>Looks up Spell Engine's mace skill container by reflection and sets it as a default item
 * component, so no compile-time dependency on that mod is needed.
 */
public final class RpgSeriesCompat {
  private static final Logger LOGGER = LoggerFactory.getLogger("ZaldaTec/RPGSeriesCompat");
  private static final ResourceLocation SPELL_CONTAINER_ID =
      ResourceLocation.fromNamespaceAndPath("spell_engine", "spell_container");

  private RpgSeriesCompat() {}

  @SuppressWarnings({"rawtypes", "unchecked"})
  public static void applyMaceSkillContainer(
      ModifyDefaultComponentsEvent event, Item... items) {
    DataComponentType<?> componentType =
        BuiltInRegistries.DATA_COMPONENT_TYPE.get(SPELL_CONTAINER_ID);
    // If the "spell_engine:spell_container" type is not registered, the method logs a warning and
    // returns without touching any item.
    if (componentType == null) {
      LOGGER.warn("Spell Engine is loaded but {} is not registered; mace skills were not attached",
          SPELL_CONTAINER_ID);
      return;
    }

    try {
      Class<?> weaponsClass = Class.forName("net.spell_engine.rpg_series.item.Weapons");
      Field maceContainerField = weaponsClass.getField("MACE_CONTAINER");
      // Passing null to get reads the static field. A missing class or field throws before the
      // loop, so no item is modified.
      Object maceContainer = maceContainerField.get(null);

      for (Item item : items) {
        setComponent(event, item, componentType, maceContainer);
      }
    } catch (ReflectiveOperationException | LinkageError exception) {
      LOGGER.error("Could not attach the RPG Series mace skill container", exception);
    }
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private static void setComponent(
      ModifyDefaultComponentsEvent event,
      Item item,
      DataComponentType<?> componentType,
      Object value) {
    // The raw cast lets the wildcard component type take the untyped container value; the value's
    // type is not checked here.
    event.modify(item, builder -> builder.set((DataComponentType) componentType, value));
  }
}
