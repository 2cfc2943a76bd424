/*
 * Tests the mod's hooks into Patchouli: the book item, looking up a book from a stack, and the
 * landing page laying out and drawing its category buttons. Buttons are described as strings of
 * id, position and size, or as the draw calls a recording GuiGraphics collects, so a whole layout
 * compares in one assertEquals. The added books and categories, ClientTicker.delta and the current
 * screen are shared state, and the tests put them back in finally.
 */
package com.zaldatec;

import static org.junit.jupiter.api.Assertions.*;

import com.zaldatec.items.ModItems;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;
import vazkii.patchouli.client.base.ClientTicker;
import vazkii.patchouli.client.book.*;
import vazkii.patchouli.client.book.gui.GuiBookLanding;
import vazkii.patchouli.client.book.gui.button.GuiButtonCategory;
import vazkii.patchouli.common.book.*;
import vazkii.patchouli.common.util.ItemStackUtil;

class PatchouliHooksTest {
  /**
   * A book outside the mod's namespace whose stack is plain paper, used for comparison.
   */
  static final Book OTHER = new Book(ResourceLocation.parse("patchouli:classified_documents"), "Other", 0x123456, "minecraft:paper");

  /**
   * The mod's book, found under its id in the shared registry.
   */
  static Book ours() { return BookRegistry.INSTANCE.books.get(ResourceLocation.parse(Game.HOST.modId + ":classified_documents")); }

  @Test
  void bookItemAndEmptyLookup() {
    Book book = ours();
    assertEquals(ModItems.CLASSIFIED_DOCUMENTS.get(), book.getBookItem().getItem());
    assertEquals(Items.PAPER, OTHER.getBookItem().getItem());
    // A book with a null item id gives an empty stack rather than failing. It stays registered
    // while the lookups below run.
    Book blank = new Book(ResourceLocation.parse("other:blank"), "Blank", 0, null);
    BookRegistry.INSTANCE.books.put(blank.id, blank);
    try {
      assertTrue(blank.getBookItem().isEmpty());
      assertNull(ItemStackUtil.getBookFromStack(ItemStack.EMPTY));
      // The documents stack maps back to the registered book object itself.
      assertSame(book, ItemStackUtil.getBookFromStack(new ItemStack(ModItems.CLASSIFIED_DOCUMENTS.get())));
    } finally {
      BookRegistry.INSTANCE.books.remove(blank.id);
    }
  }

  @Test
  void landingPageListsCategoriesInOneColumn() {
    Book book = ours();
    var locked = new BookCategory(ResourceLocation.parse("other:category_1"), Component.literal("X"), null, 0, true);
    // A locked category from another namespace is put first, to see how the layout treats it.
    book.categories.add(0, locked);
    float delta = ClientTicker.delta;
    var before = Minecraft.getInstance().screen;
    try {
      List<GuiButtonCategory> b = open(book);
      // The index button (null category) sits below the list at 218,138. The locked category
      // becomes a 20x20 icon, and the mod's five categories are 116x10 rows in one column from
      // y=72 in steps of 11.
      assertEquals(List.of("null 218,138 116x10", "other:category_1 224,92 20x20", "zaldatec:category_1 218,72 116x10",
          "zaldatec:category_2 218,83 116x10", "zaldatec:category_3 218,94 116x10", "zaldatec:category_4 218,105 116x10",
          "zaldatec:category_5 218,116 116x10"), b.stream().map(PatchouliHooksTest::box).toList());
      // delta is fixed so that the drawn output is repeatable; the old value is restored in
      // finally.
      ClientTicker.delta = 2;
      // Hovering at 220,75 lies inside the first row. Draws tagged @0.5 use coordinates twice the
      // layout's (218,72 becomes 436,144), and the hovered fill spans 116 units across.
      assertEquals(List.of("fill 436,144,552,164 22000000 @0.5", "item zaldatec:wrench 438,146 @0.5", "text Wrench 230,72 0 @1.0"),
          draw(b.get(2), 220, 75));
      // Without hover, the same fill has zero width.
      assertEquals("fill 436,144,436,164 22000000 @0.5", draw(b.get(2), 0, 0).get(0));
      // The locked button draws a frame, then the lock texture at 0.7 alpha between two color
      // resets, then the locked label.
      assertEquals(List.of("fill 448,184,448,224 22000000 @0.5", "color 1.0,1.0,1.0,0.7 @0.5",
          "blit patchouli:textures/gui/lock.png 450,186 16x16 @0.5", "color 1.0,1.0,1.0,1.0 @0.5", "text patchouli.gui.lexicon.locked 236,92 0 @1.0"),
          draw(b.get(1), 0, 0));
      // The index button's third draw is its label text.
      assertEquals("text patchouli.gui.lexicon.index 230,138 0 @1.0", draw(b.get(0), 0, 0).get(2));

      // In a book outside the mod, the borrowed category keeps the 20x20 icon layout and
      // full-scale white text, so the one-column style shows in the mod's book and not here.
      OTHER.categories.add(book.categories.get(1));
      b = open(OTHER);
      assertEquals("zaldatec:category_1 224,92 20x20", box(b.get(1)));
      assertEquals(List.of("item zaldatec:wrench 226,94 @1.0", "text Wrench 230,88 ffffff @1.0"), draw(b.get(1), 230, 100));
    } finally {
      book.categories.remove(locked);
      ClientTicker.delta = delta;
      Minecraft.getInstance().screen = before;
    }
  }

  /**
   * Opens the landing screen for the book and casts every child to a category button; a child of
   * any other type fails the cast.
   */
  private static List<GuiButtonCategory> open(Book book) {
    Minecraft.getInstance().setScreen(new GuiBookLanding(book));
    return Minecraft.getInstance().screen.children().stream().map(GuiButtonCategory.class::cast).toList();
  }

  private static String box(GuiButtonCategory b) {
    return (b.getCategory() == null ? null : b.getCategory().getId()) + " " + b.getX() + "," + b.getY() + " " + b.getWidth() + "x" + b.getHeight();
  }

  /**
   * Renders into a fresh recording GuiGraphics with a partial tick of 0.5 and returns its recorded
   * draw descriptions.
   */
  private static List<String> draw(GuiButtonCategory button, int mouseX, int mouseY) {
    GuiGraphics graphics = new GuiGraphics();
    button.render(graphics, mouseX, mouseY, 0.5f);
    return graphics.drawn;
  }
}
