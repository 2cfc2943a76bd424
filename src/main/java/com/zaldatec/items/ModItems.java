/*
 * Builds a deferred item registry under the "zaldatec" namespace and queues three entries on it:
 * one built by ZaldaTecItem, one by ClassifiedDocumentsItem, and a music disc. The entries are
 * created only after register has bound ITEMS to the mod event bus and the registry event has
 * fired, so the holders resolve to items only from then on.
 */
package com.zaldatec.items;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.EitherHolder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.JukeboxPlayable;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Registers Goldstein's Wrench and the mod's other items. */
public class ModItems {

    /**
     * Shared by the item registry and the song key, so ids come out as zaldatec:wrench,
     * zaldatec:classified_documents and so on.
     */
    private static final String MOD_ID = "zaldatec";

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, MOD_ID);

    /**
     * Only a key is built here; the disc looks the song up through the jukebox song registry by
     * this id.
     */
    private static final ResourceKey<JukeboxSong> GOLDSTEIN_BROTHERS_THEME_DISC_SONG =
            ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.fromNamespaceAndPath(MOD_ID, "goldstein_brothers_theme_disc"));

    // ── Items ─────────────────────────────────────────────────────────────────

    public static final DeferredHolder<Item, Item> GOLDSTEIN_WRENCH =
            ITEMS.register("wrench", ZaldaTecItem::new);

    /**
     * Its path matches the book id that PatchouliBookItemMixin checks for, so both read
     * zaldatec:classified_documents.
     */
    public static final DeferredHolder<Item, Item> CLASSIFIED_DOCUMENTS =
            ITEMS.register("classified_documents", ClassifiedDocumentsItem::new);

    /**
     * The disc holds at most one per slot, and false turns off the song line in its tooltip.
     */
    public static final DeferredHolder<Item, Item> GOLDSTEIN_BROTHERS_THEME_DISC =
            ITEMS.register("goldstein_brothers_theme_disc", () ->
                    new Item(new Item.Properties()
                            .stacksTo(1)
                            .rarity(Rarity.RARE)
                            .component(DataComponents.JUKEBOX_PLAYABLE,
                                    new JukeboxPlayable(new EitherHolder<>(GOLDSTEIN_BROTHERS_THEME_DISC_SONG), false))));

    // ── Register ──────────────────────────────────────────────────────────────

    /** Binds the item registry to the mod event bus. */
    public static void register(IEventBus modEventBus) {
        // Call this once with the mod bus; the entries above are not registered without it.
        ITEMS.register(modEventBus);
    }

}
