/*
 * Registers one creative tab, "zaldatec:main", through a deferred register that the mod
 * constructor attaches to the mod bus. The tab lists the wrench, the classified documents and the
 * theme disc, in that order.
 */
package com.zaldatec.items;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
  private static final String MOD_ID = "zaldatec";

  public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(
      Registries.CREATIVE_MODE_TAB,
      MOD_ID);

  public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN =
      TABS.register("main", () -> CreativeModeTab.builder()
          .title(Component.translatable("itemGroup.zaldatec.main"))
          .icon(() -> new ItemStack(ModItems.GOLDSTEIN_WRENCH.get()))
          .displayItems((params, output) -> {
            output.accept(ModItems.GOLDSTEIN_WRENCH.get());
            output.accept(ModItems.CLASSIFIED_DOCUMENTS.get());
            // Add the Goldstein Brothers' Theme disc to the creative tab
            output.accept(new ItemStack(ModItems.GOLDSTEIN_BROTHERS_THEME_DISC.get()));
          })
          .build());
}
