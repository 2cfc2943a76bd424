/*
 * Checks that a dedicated-server boot leaves out the mod's client hooks: the tooltip event leaves
 * a one-line tooltip unchanged, and Create's tooltip modifier registry holds nothing for the
 * wrench.
 */
package com.zaldatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.simibubi.create.foundation.item.TooltipModifier;
import com.zaldatec.items.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own, booted as a dedicated server (see pom.xml). */
class ServerDistTest {
  @Test
  void aDedicatedServerGetsNoClientListeners() {
    // getClass on HOST forces Game's class initialization, which boots the mod before the dist is
    // read.
    Game.HOST.getClass();
    assertEquals(Dist.DEDICATED_SERVER, FMLEnvironment.dist);
    List<Component> tooltip = new ArrayList<>(List.of(Component.literal("Goldstein's Wrench")));
    NeoForge.EVENT_BUS.post(new ItemTooltipEvent(Game.wrench(), null, tooltip));
    assertEquals(1, tooltip.size());
    assertNull(TooltipModifier.REGISTRY.get(ModItems.GOLDSTEIN_WRENCH.get()));
  }
}
