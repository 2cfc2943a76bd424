// Stand-in for Patchouli's Book: id, categories, text colour, and the item that stands for it.
package vazkii.patchouli.common.book;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import vazkii.patchouli.client.book.BookCategory;

public class Book {
  public final ResourceLocation id;
  public final String name;
  public final int textColor;
  public final List<BookCategory> categories = new ArrayList<>();
  private final String customBookItem;

  public Book(ResourceLocation id, String name, int textColor, String customBookItem) {
    this.id = id;
    this.name = name;
    this.textColor = textColor;
    this.customBookItem = customBookItem;
  }

  /** The book's custom item; without one, Patchouli's own guide book item (empty when absent). */
  public ItemStack getBookItem() {
    String item = customBookItem != null ? customBookItem : "patchouli:guide_book";
    return new ItemStack(BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(item)).orElse(null));
  }

  public Style getFontStyle() { return Style.EMPTY; }
}
