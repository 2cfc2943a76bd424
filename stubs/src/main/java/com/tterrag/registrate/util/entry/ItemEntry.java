// Stand-in for Registrate's ItemEntry.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public class ItemEntry<T extends Item> extends ItemProviderEntry<T> {
  public ItemEntry(Supplier<T> delegate) { super(delegate); }
}
