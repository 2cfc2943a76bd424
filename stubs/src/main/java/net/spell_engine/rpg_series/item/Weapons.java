// Stand-in for Spell Engine's RPG Series weapons: the mace's spell container, and the component
// type it is stored under, registered when the host loads Spell Engine.
package net.spell_engine.rpg_series.item;

import java.util.List;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Weapons {
  public static final SpellContainer MACE_CONTAINER = new SpellContainer(List.of("rpg_series:mace_smash"));

  private Weapons() {}

  public static void registerComponentType() {
    BuiltInRegistries.DATA_COMPONENT_TYPE.register(ResourceLocation.fromNamespaceAndPath("spell_engine", "spell_container"),
        new DataComponentType<SpellContainer>());
  }

  public record SpellContainer(List<String> spellIds) {}
}
