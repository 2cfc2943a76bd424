// Stand-in for Patchouli's ItemStackUtil: which book an item stack is.
package vazkii.patchouli.common.util;

import net.minecraft.world.item.ItemStack;
import vazkii.patchouli.common.book.Book;
import vazkii.patchouli.common.book.BookRegistry;

public final class ItemStackUtil {
  private ItemStackUtil() {}

  /** The first book whose item is the stack's item, or null. */
  public static Book getBookFromStack(ItemStack stack) {
    for (Book book : BookRegistry.INSTANCE.books.values()) {
      if (ItemStack.isSameItem(book.getBookItem(), stack)) return book;
    }
    return null;
  }
}
