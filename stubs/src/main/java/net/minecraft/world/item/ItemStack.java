// Stand-in for Minecraft's ItemStack: an item, a count, and components set on this stack over the
// item's defaults.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;

/**
 * Any two stacks of the same item compare as the same here.
 */
public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
  private final Item item;
  private int count;
  private final Map<DataComponentType<?>, Object> patch = new HashMap<>();

  public ItemStack(ItemLike item) { this(item, 1); }

  public ItemStack(ItemLike item, int count) {
    this.item = item == null ? Items.AIR : item.asItem();
    this.count = count;
  }

  public boolean isEmpty() { return item == Items.AIR || count <= 0; }

  public Item getItem() { return isEmpty() ? Items.AIR : item; }

  public int getCount() { return isEmpty() ? 0 : count; }

  public void setCount(int count) { this.count = count; }

  public boolean is(Item other) { return getItem() == other; }

  public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

  @SuppressWarnings("unchecked")
  public <T> T get(DataComponentType<? extends T> type) {
    return patch.containsKey(type) ? (T) patch.get(type) : item.components().get(type);
  }

  public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
    T value = get(type);
    return value != null ? value : fallback;
  }

  public boolean has(DataComponentType<?> type) { return get(type) != null; }

  /**
   * Returns nothing, unlike Minecraft, where set returns the value it replaced.
   */
  public <T> void set(DataComponentType<? super T> type, T value) { patch.put(type, value); }

  public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

  public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }

  public boolean isDamaged() { return getOrDefault(DataComponents.DAMAGE, 0) > 0; }

  public boolean isEnchanted() { return !getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty(); }

  /**
   * Only enchantments give foil here; Minecraft also checks the glint override component and the
   * item's own foil.
   */
  public boolean hasFoil() { return isEnchanted(); }

  /**
   * An empty stack copies to a new empty stack, where Minecraft returns EMPTY.
   */
  public ItemStack copy() {
    ItemStack copy = new ItemStack(item, count);
    copy.patch.putAll(patch);
    return copy;
  }

  @Override
  public String toString() { return getCount() + " " + getItem(); }
}
