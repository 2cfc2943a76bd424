// Stand-in for Patchouli's landing page: the index button, then a grid of category buttons on the
// right-hand page, four to a row.
package vazkii.patchouli.client.book.gui;

import net.minecraft.network.chat.Component;
import vazkii.patchouli.client.book.BookCategory;
import vazkii.patchouli.client.book.BookIcon;
import vazkii.patchouli.client.book.gui.button.GuiButtonCategory;
import vazkii.patchouli.common.book.Book;

public class GuiBookLanding extends GuiBook {
  public GuiBookLanding(Book book) { super(book, Component.literal(book.name)); }

  @Override
  public void init() {
    super.init();
    addRenderableWidget(new GuiButtonCategory(this, bookLeft + 147, bookTop + 26, BookIcon.from("minecraft:book"),
        Component.translatable("patchouli.gui.lexicon.index"), button -> {}));
    int i = 0;
    for (BookCategory category : book.categories) {
      addRenderableWidget(new GuiButtonCategory(this, bookLeft + 147 + (i % 4) * 24, bookTop + 62 + (i / 4) * 24, category, button -> {}));
      i++;
    }
  }
}
