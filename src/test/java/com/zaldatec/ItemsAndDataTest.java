/*
 * Tests the mod's three items and its generated data: the documents opening a Patchouli book, a
 * document granted on an advancement, tooltip rewriting through ItemTooltipEvent and
 * GatherComponents, the disc's components, and data generation output against the shipped recipe
 * JSON. The helpers post the real NeoForge events and turn the results into lists or strings, so
 * each case is one assertEquals. Several tests change shared singletons (the Minecraft screen,
 * BookRegistry, the item registry) and put them back in finally blocks.
 */
package com.zaldatec;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.item.ItemStack.EMPTY;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Either;
import com.simibubi.create.AllItems;
import com.zaldatec.items.ModItems;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.RenderTooltipEvent.GatherComponents;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent.AdvancementEarnEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import vazkii.patchouli.client.book.gui.GuiBookLanding;
import vazkii.patchouli.common.book.BookRegistry;

class ItemsAndDataTest {
  /**
   * The registered item instances, read once for the whole class.
   */
  static final Item WRENCH = Game.wrench().getItem(), DOCS = ModItems.CLASSIFIED_DOCUMENTS.get(),
      DISC = ModItems.GOLDSTEIN_BROTHERS_THEME_DISC.get();
  static final ResourceLocation BOOK = ResourceLocation.parse("zaldatec:classified_documents");
  static final Minecraft MC = Minecraft.getInstance();
  static final String LABEL = "Goldstein Wrench Addon";
  /**
   * The label as the tooltip code has to place it: literal text styled blue. equals compares both
   * the text and the style.
   */
  static final Component BLUE_LABEL = Component.literal(LABEL).withStyle(ChatFormatting.BLUE);

  /**
   * Gives the id of the book on the open landing screen, or "none" when no screen is open, then
   * clears the screen. A screen of any other type makes the cast fail.
   */
  static Object shownBook() {
    Object book = MC.screen == null ? "none" : ((GuiBookLanding) MC.screen).book.id;
    MC.screen = null;
    return book;
  }

  /** In the air, then on a block: results and books shown. */
  static List<Object> use(Player player) {
    var stack = new ItemStack(DOCS);
    player.setItemInHand(MAIN_HAND, stack);
    // The screen is cleared first so that the following shownBook call only sees what this use
    // opened.
    MC.screen = null;
    var air = DOCS.use(player.level(), player, MAIN_HAND);
    // The use in the air must hand back the very same stack object, whatever the result.
    assertSame(stack, air.getObject());
    // useOn targets the block at the origin from above. The returned list is result, book, result,
    // book.
    return List.of(air.getResult(), shownBook(), DOCS.useOn(new UseOnContext(player, MAIN_HAND,
        new BlockHitResult(Vec3.ZERO, Direction.UP, new BlockPos(0, 0, 0), false))), shownBook());
  }

  @Test
  void documentsOpenTheBookOnClientOnly() {
    // A client player gets SUCCESS and the book from both kinds of use.
    assertEquals(List.of(SUCCESS, BOOK, SUCCESS, BOOK), use(Game.localPlayer(EMPTY)));
    assertEquals(0xC8B47A, DOCS.getName(EMPTY).getStyle().getColor().getValue());
    var passed = List.of(PASS, "none", PASS, "none");
    // On a server player both uses PASS and no screen opens.
    assertEquals(passed, use(Game.serverPlayer(new ServerLevel(), EMPTY)));
    // With the book taken out of the registry, even the client passes. The book is put back in
    // finally so that other tests still find it.
    var book = BookRegistry.INSTANCE.books.remove(BOOK);
    try {
      assertEquals(passed, use(Game.localPlayer(EMPTY)));
    } finally {
      BookRegistry.INSTANCE.books.put(BOOK, book);
    }
  }

  /**
   * Posts an advancement-earned event for the id and counts the documents across the whole
   * inventory. The count is a running total, not the number added by this call.
   */
  static int earn(Player player, String id) {
    NeoForge.EVENT_BUS.post(new AdvancementEarnEvent(player, new AdvancementHolder(ResourceLocation.parse(id))));
    return player.getInventory().items.stream().filter(s -> s.is(DOCS)).mapToInt(ItemStack::getCount).sum();
  }

  @Test
  void wrenchGogglesGiveOneDocument() {
    var level = new ServerLevel();
    var player = Game.serverPlayer(level, EMPTY);
    // The goggles advancement gives one document. Another advancement gives none, so the total
    // stays 1, and a client player gets nothing.
    assertEquals(1, earn(player, "create:wrench_goggles"));
    assertEquals(1, earn(player, "create:andesite_alloy"));
    assertEquals(0, earn(Game.localPlayer(EMPTY), "create:wrench_goggles"));
    // With every slot full of 64 sticks, the document is dropped as an item entity at the player's
    // position. Entity 0 is the player that serverPlayer added.
    player.getInventory().items.replaceAll(s -> new ItemStack(Items.STICK, 64));
    player.setPos(1, 2, 3);
    earn(player, "create:wrench_goggles");
    assertEquals(2, level.entities.size());
    assertEquals("1 zaldatec:classified_documents", ((ItemEntity) level.entities.get(1)).getItem().toString());
    assertEquals(new Vec3(1, 2, 3), level.entities.get(1).position());
  }

  /**
   * Builds a tooltip from the given lines, lets the listener rewrite it in place and returns that
   * same list.
   */
  static List<Component> tooltip(Item item, String... lines) {
    List<Component> tooltip = new ArrayList<>();
    for (String line : lines) tooltip.add(Component.literal(line));
    NeoForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(item), null, tooltip));
    return tooltip;
  }

  /**
   * Turns each line into its text plus "#" and the hex color when it is styled; an unstyled line
   * gets no suffix. For example, the blue label ends in "#5555ff".
   */
  static List<String> text(List<Component> tooltip) {
    return tooltip.stream().map(line -> line.getString() + Optional.ofNullable(line.getStyle().getColor())
        .map(c -> "#" + Integer.toHexString(c.getValue())).orElse("")).toList();
  }

  @Test
  void tooltipsGetTheirBody() {
    String label = LABEL + "#5555ff", grey = "#a8a8a8";
    // For documents and disc, only the name line survives; the old lines are replaced by the label
    // and grey body lines, with an empty grey line between sections. The wrench keeps its own
    // lines after the label, and only the first of them turns grey.
    assertEquals(List.of("Docs", label, "A sealed dossier from the Goldstein brothers." + grey,
        "Eyes only. Do not copy." + grey, grey, "Use to read the files." + grey, "Stamped: TOP SECRET" + grey),
        text(tooltip(DOCS, "Docs", "old")));
    assertEquals(List.of("Disc", label, "Goldstein Brothers - Goldstein Brothers' Theme" + grey, grey,
        "A workshop anthem in brass and gears." + grey, "Play it in a jukebox." + grey),
        text(tooltip(DISC, "Disc", "old", "old")));
    assertEquals(List.of("Wrench", label, "Enhanced Create Wrench." + grey, "Tip"),
        text(tooltip(WRENCH, "Wrench", "Enhanced Create Wrench.", "Tip")));
  }

  @Test
  void labelStandsOnceAtLine1() {
    // For each item, and whatever stands at index 1 (the exact label, a similar older text, or
    // anything else), the blue label ends up at index 1 and no second line with the same opening
    // remains.
    for (Item item : List.of(WRENCH, DOCS, DISC)) {
      for (String old : List.of(LABEL, "Goldstein Wrench", "other")) {
        var tooltip = tooltip(item, "name", old, old);
        assertEquals(BLUE_LABEL, tooltip.get(1));
        assertEquals(1, text(tooltip).stream().filter(line -> line.startsWith("Goldstein W")).count());
      }
    }
    // Create's own wrench is left alone, even with a line that looks like the old label.
    assertEquals(List.of("Wrench", "Goldstein Wrench"), text(tooltip(AllItems.WRENCH.get(), "Wrench", "Goldstein Wrench")));
  }

  @SafeVarargs
  static List<Either<FormattedText, TooltipComponent>> gather(Item item, Either<FormattedText, TooltipComponent>... elements) {
    var list = new ArrayList<>(List.of(elements));
    NeoForge.EVENT_BUS.post(new GatherComponents(new ItemStack(item), list));
    return list;
  }

  @Test
  void renderedTooltipGetsTheLabel() {
    var rendered = gather(DISC, Either.left(Component.literal("Disc")), Either.left(Component.literal(LABEL)),
        Either.right(new TooltipComponent() {}), Either.left(Component.literal("Goldstein Wrench")));
    // Of the four elements, three remain: the older text line is dropped and the plain label at
    // index 1 is restyled blue.
    assertEquals(3, rendered.size());
    assertEquals(BLUE_LABEL, rendered.get(1).left().get());
    // An empty list for the mod's wrench gains only the label, while Create's wrench gets nothing
    // added.
    assertEquals(List.of(BLUE_LABEL), gather(WRENCH).stream().map(e -> e.left().get()).toList());
    assertEquals(List.of(), gather(AllItems.WRENCH.get()));
  }

  @Test
  void theDiscPlaysTheTheme() {
    var disc = new ItemStack(DISC);
    // unwrap resolves the song reference against a level's registries. orElseThrow fails the test
    // if it does not resolve.
    var song = disc.get(DataComponents.JUKEBOX_PLAYABLE).song().unwrap(new ServerLevel().registryAccess()).orElseThrow();
    assertEquals("zaldatec:music/goldstein_brothers_theme_disc", song.value().soundEvent().value().getLocation().toString());
    assertEquals(Rarity.RARE, disc.get(DataComponents.RARITY));
    assertEquals(1, disc.getMaxStackSize());
  }

  @Test
  void dataGenWritesTheShippedRecipes(@TempDir Path dir) throws IOException {
    // Runs data generation into a temporary directory. Each written recipe must equal the shipped
    // JSON at the same classpath path and, once pattern and key are joined without quotes, match
    // the expected string.
    Game.HOST.runData(dir);
    for (String[] recipe : new String[][] {
        {"wrench", "[ I , IS, S ]{I:{item:minecraft:iron_ingot},S:{item:minecraft:stick}}"},
        {"classified_documents", "[   ,CPW,   ]{C:{item:create:cardboard},P:{item:minecraft:paper},W:{item:minecraft:black_dye}}"}}) {
      var file = "data/zaldatec/recipe/" + recipe[0] + ".json";
      var made = JsonParser.parseString(Files.readString(dir.resolve(file))).getAsJsonObject();
      assertEquals(JsonParser.parseReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream(file))), made);
      assertEquals(recipe[1], (made.get("pattern") + "" + made.get("key")).replace("\"", ""));
    }
    var id = ResourceLocation.parse("create:cardboard");
    // With cardboard removed from the item registry, data generation must fail with an
    // IllegalStateException that names the item. The item is registered again in finally.
    var cardboard = BuiltInRegistries.ITEM.remove(id);
    try {
      assertEquals("Missing Create item: create:cardboard",
          assertThrows(IllegalStateException.class, () -> Game.HOST.runData(dir)).getMessage());
    } finally {
      BuiltInRegistries.ITEM.register(id, cardboard);
    }
  }
}
