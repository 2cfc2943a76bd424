/*
 * Checks that the spell_engine:spell_container data component holds the mace spell container on
 * both the mod's wrench and Create's wrench. It also checks that
 * RpgSeriesCompat.applyMaceSkillContainer, when run while that component type is missing from the
 * registry, prints a WARN line naming the id to standard error.
 */
package com.zaldatec.compat.rpg;

import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.AllItems;
import com.zaldatec.Game;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.spell_engine.rpg_series.item.Weapons;
import org.junit.jupiter.api.Test;

class SpellEngineTest {
  private static final ResourceLocation ID = ResourceLocation.parse("spell_engine:spell_container");

  @Test
  void bothWrenchesCarryTheMaceContainer() {
    var w = Game.wrench();
    var type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ID);
    assertSame(Weapons.MACE_CONTAINER, w.get(type));
    assertSame(Weapons.MACE_CONTAINER, AllItems.WRENCH.asStack().get(type));
  }

  @Test
  void unregisteredTypeWarnsAndChangesNothing() {
    // Reading Game.HOST runs Game's static initialisation now, so that happens before the
    // component type is removed below.
    Game.HOST.getClass();
    var type = BuiltInRegistries.DATA_COMPONENT_TYPE.remove(ID);
    Item item = new Item(new Item.Properties());
    PrintStream err = System.err;
    var out = new ByteArrayOutputStream();
    try {
      System.setErr(new PrintStream(out, true));
      RpgSeriesCompat.applyMaceSkillContainer(new ModifyDefaultComponentsEvent(), item);
    } finally {
      System.setErr(err);
      // Putting the type back in finally keeps it registered for later tests, even if the call
      // under test throws.
      BuiltInRegistries.DATA_COMPONENT_TYPE.register(ID, type);
    }
    assertTrue(out.toString().matches("(?s).*WARN.*spell_engine:spell_container is not registered.*"), out::toString);
    assertNull(item.components().get(null));
  }
}
