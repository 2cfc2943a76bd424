/*
 * Checks in one test that booting the mod through Game.HOST leaves the state NeoForge loading
 * would leave. That covers the items and the sound event under the mod's id, the creative tab's
 * title, icon and item order, the version payload matching mods.toml, the tooltip listener, and
 * the change to Create's wrench.
 */
package com.zaldatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.simibubi.create.AllItems;
import com.zaldatec.items.ModItems;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.Test;

class ModLoadTest {
  @Test
  void theHostLoadsTheModAsNeoForgeWould() throws IOException {
    // Reading Game.HOST first runs Game's class initialization, and with it the boot, before any
    // registry lookup.
    var host = Game.HOST;
    assertEquals(ModItems.GOLDSTEIN_WRENCH.get(), BuiltInRegistries.ITEM.get(ResourceLocation.parse("zaldatec:wrench")));
    assertEquals(ModItems.CLASSIFIED_DOCUMENTS.get(), BuiltInRegistries.ITEM.get(ResourceLocation.parse("zaldatec:classified_documents")));
    assertEquals(ModItems.GOLDSTEIN_BROTHERS_THEME_DISC.get(),
        BuiltInRegistries.ITEM.get(ResourceLocation.parse("zaldatec:goldstein_brothers_theme_disc")));
    assertNotNull(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("zaldatec:music/goldstein_brothers_theme_disc")));

    var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("zaldatec:main"));
    // The tab title is compared as a translatable component, not as resolved text.
    assertEquals(Component.translatable("itemGroup.zaldatec.main"), tab.getDisplayName());
    assertEquals(ModItems.GOLDSTEIN_WRENCH.get(), tab.getIconItem().getItem());
    List<Object> items = new ArrayList<>();
    tab.getDisplayItems().forEach(stack -> items.add(stack.getItem()));
    // The display items must come in exactly this order: wrench, documents, disc.
    assertEquals(List.of(ModItems.GOLDSTEIN_WRENCH.get(), ModItems.CLASSIFIED_DOCUMENTS.get(), ModItems.GOLDSTEIN_BROTHERS_THEME_DISC.get()), items);

    String toml;
    try (InputStream in = ClassLoader.getSystemResourceAsStream("META-INF/neoforge.mods.toml")) {
      toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    // (?m) lets ^ match at each line start, so this finds the first line starting with version =
    // and captures its quoted value.
    Matcher version = Pattern.compile("(?m)^version = \"(.+)\"").matcher(toml);
    version.find();
    assertEquals(version.group(1), host.payloads.get(ResourceLocation.parse("zaldatec:version_check")));

    // A one-line tooltip gains the label as its second line.
    List<Component> tooltip = new ArrayList<>(List.of(Component.literal("Goldstein's Wrench")));
    NeoForge.EVENT_BUS.post(new ItemTooltipEvent(Game.wrench(), null, tooltip));
    assertEquals("Goldstein Wrench Addon", tooltip.get(1).getString());

    // A mixin applied: Create's wrench refuses an enchantment that supports every item.
    Holder<Enchantment> any = Holder.direct(new Enchantment(stack -> true, 0));
    assertFalse(AllItems.WRENCH.get().supportsEnchantment(AllItems.WRENCH.asStack(), any));
  }
}
