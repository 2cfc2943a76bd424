// Stand-in for Registrate's ItemProviderEntry: a registered item-like entry.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Wraps a plain supplier, where Registrate's entry wraps a registry holder.
 */
public class ItemProviderEntry<T extends ItemLike> implements ItemLike, Supplier<T> {
  private final Supplier<T> delegate;

  public ItemProviderEntry(Supplier<T> delegate) { this.delegate = delegate; }

  @Override
  public T get() { return delegate.get(); }

  @Override
  public Item asItem() { return get().asItem(); }

  public boolean isIn(ItemStack stack) { return stack.is(asItem()); }

  public ItemStack asStack() { return new ItemStack(asItem()); }
}
