// Stand-in for Create's item entries: the ones the mod and the Create stand-ins use, registered
// when the host loads Create.
package com.simibubi.create;

import com.simibubi.create.content.contraptions.mounted.MinecartContraptionItem;
import com.simibubi.create.content.equipment.wrench.WrenchItem;
import com.tterrag.registrate.util.entry.ItemEntry;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Only three of Create's items, put straight into the item registry, not through Registrate.
 */
public final class AllItems {
  private static final Map<ResourceLocation, Supplier<? extends Item>> FACTORIES = new LinkedHashMap<>();
  public static final ItemEntry<WrenchItem> WRENCH = entry("wrench", () -> new WrenchItem(new Item.Properties().stacksTo(1)));
  public static final ItemEntry<Item> CARDBOARD = entry("cardboard", () -> new Item(new Item.Properties()));
  public static final ItemEntry<MinecartContraptionItem> MINECART_CONTRAPTION =
      entry("minecart_contraption", () -> new MinecartContraptionItem(new Item.Properties().stacksTo(1)));

  private AllItems() {}

  /** Called once by the host when Create loads. */
  public static void register() {
    FACTORIES.forEach((id, factory) -> BuiltInRegistries.ITEM.register(id, factory.get()));
  }

  @SuppressWarnings("unchecked")
  private static <T extends Item> ItemEntry<T> entry(String name, Supplier<T> factory) {
    ResourceLocation id = ResourceLocation.fromNamespaceAndPath("create", name);
    FACTORIES.put(id, factory);
    // Looked up by id on each get, so it gives no item before register() runs.
    return new ItemEntry<>(() -> (T) BuiltInRegistries.ITEM.get(id));
  }
}
