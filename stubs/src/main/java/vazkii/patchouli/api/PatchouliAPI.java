// Stand-in for Patchouli's API: opening a book puts its landing page up on the client.
package vazkii.patchouli.api;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import vazkii.patchouli.client.book.gui.GuiBookLanding;
import vazkii.patchouli.common.book.Book;
import vazkii.patchouli.common.book.BookRegistry;

public final class PatchouliAPI {
  private static final IPatchouliAPI INSTANCE = new IPatchouliAPI();

  private PatchouliAPI() {}

  public static IPatchouliAPI get() { return INSTANCE; }

  public static final class IPatchouliAPI {
    public void openBookGUI(ResourceLocation bookId) {
      Book book = BookRegistry.INSTANCE.books.get(bookId);
      if (book == null) throw new IllegalArgumentException("Book not found: " + bookId);
      // Always opens the landing page here; Patchouli reopens the page last viewed in that book.
      Minecraft.getInstance().setScreen(new GuiBookLanding(book));
    }
  }
}
