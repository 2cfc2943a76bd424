// Stand-in for Patchouli's book screen: the book, centred in the window.
package vazkii.patchouli.client.book.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import vazkii.patchouli.common.book.Book;

public abstract class GuiBook extends Screen {
  public static final int FULL_WIDTH = 272;
  public static final int FULL_HEIGHT = 180;
  public final Book book;
  public int bookLeft;
  public int bookTop;

  protected GuiBook(Book book, Component title) {
    super(title);
    this.book = book;
  }

  @Override
  protected void init() {
    bookLeft = width / 2 - FULL_WIDTH / 2;
    bookTop = height / 2 - FULL_HEIGHT / 2;
  }

  public static void drawLock(GuiGraphics graphics, Book book, int x, int y) {
    // Ignores the book: Patchouli draws the lock from that book's own texture.
    graphics.blit("patchouli:textures/gui/lock.png", x, y, 16, 16);
  }
}
