// Stand-in for Minecraft's player Inventory: 36 slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
  public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
  private final Player player;

  public Inventory(Player player) { this.player = player; }

  /** Fills stacks of the same item, then empty slots; false when some of the stack is left over. */
  public boolean add(ItemStack stack) {
    for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
      ItemStack slot = items.get(i);
      if (slot.isEmpty()) {
        items.set(i, stack.copy());
        stack.setCount(0);
      } else if (ItemStack.isSameItem(slot, stack) && slot.getCount() < slot.getMaxStackSize()) {
        int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
        slot.setCount(slot.getCount() + moved);
        stack.setCount(stack.getCount() - moved);
      }
    }
    return stack.isEmpty();
  }

  /** Adds the stack, dropping what does not fit. */
  public void placeItemBackInInventory(ItemStack stack) {
    if (!add(stack)) player.drop(stack, false);
  }
}
