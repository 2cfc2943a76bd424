// Stand-in for Patchouli's book registry: books read from data/<ns>/patchouli_books/<name>/book.json
// and their en_us categories.
package vazkii.patchouli.common.book;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import vazkii.patchouli.client.book.BookCategory;
import vazkii.patchouli.client.book.BookIcon;

/**
 * Reads each folder under <namespace>/patchouli_books as a book keyed by namespace and folder
 * name, taking its name, hex text colour (0 when absent) and optional item from book.json, and
 * adding its en_us category files sorted by sortnum.
 */
public final class BookRegistry {
  public static final BookRegistry INSTANCE = new BookRegistry();
  public final Map<ResourceLocation, Book> books = new LinkedHashMap<>();

  private BookRegistry() {}

  /** Loads every book of the namespace found under the data folder. */
  public void load(Path dataRoot, String namespace) throws IOException {
    Path booksDir = dataRoot.resolve(namespace).resolve("patchouli_books");
    if (!Files.isDirectory(booksDir)) return;
    try (Stream<Path> dirs = Files.list(booksDir)) {
      for (Path dir : (Iterable<Path>) dirs::iterator) {
        JsonObject json = read(dir.resolve("book.json"));
        Book book = new Book(ResourceLocation.fromNamespaceAndPath(namespace, dir.getFileName().toString()),
            json.get("name").getAsString(), json.has("text_color") ? Integer.parseInt(json.get("text_color").getAsString(), 16) : 0,
            json.has("custom_book_item") ? json.get("custom_book_item").getAsString() : null);
        Path categories = dir.resolve("en_us/categories");
        if (Files.isDirectory(categories)) {
          try (Stream<Path> files = Files.list(categories)) {
            for (Path file : (Iterable<Path>) files::iterator) {
              JsonObject c = read(file);
              String name = file.getFileName().toString().replace(".json", "");
              book.categories.add(new BookCategory(ResourceLocation.fromNamespaceAndPath(namespace, name),
                  Component.literal(c.get("name").getAsString()), BookIcon.from(c.get("icon").getAsString()),
                  c.has("sortnum") ? c.get("sortnum").getAsInt() : 0, false));
            }
          }
        }
        book.categories.sort(Comparator.comparingInt(BookCategory::getSortnum));
        books.put(book.id, book);
      }
    }
  }

  private static JsonObject read(Path file) throws IOException {
    try (Reader reader = Files.newBufferedReader(file)) {
      return JsonParser.parseReader(reader).getAsJsonObject();
    }
  }
}
