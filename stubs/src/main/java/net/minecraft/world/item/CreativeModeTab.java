// Stand-in for Minecraft's CreativeModeTab: a title, an icon and the items its generator lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/**
 * Lists items in a plain list, so duplicates stay, whereas the game rejects adding the same stack
 * twice.
 */
public final class CreativeModeTab {
  private final Component displayName;
  private final Supplier<ItemStack> iconGenerator;
  private final DisplayItemsGenerator displayItemsGenerator;
  private final List<ItemStack> displayItems = new ArrayList<>();

  private CreativeModeTab(Builder builder) {
    this.displayName = builder.title;
    this.iconGenerator = builder.icon;
    this.displayItemsGenerator = builder.generator;
  }

  public static Builder builder() { return new Builder(); }

  public Component getDisplayName() { return displayName; }

  /**
   * Calls the supplier on every request, while the game builds the icon once and caches it.
   */
  public ItemStack getIconItem() { return iconGenerator.get(); }

  /** Lists the generator's items afresh; the host then lets BuildCreativeModeTabContentsEvent add more. */
  public void buildContents(ItemDisplayParameters parameters) {
    displayItems.clear();
    displayItemsGenerator.accept(parameters, displayItems::add);
  }

  public List<ItemStack> getDisplayItems() { return displayItems; }

  public record ItemDisplayParameters(boolean hasPermissions) {}

  public interface Output {
    void accept(ItemStack stack);

    default void accept(ItemLike item) { accept(new ItemStack(item)); }
  }

  @FunctionalInterface
  public interface DisplayItemsGenerator {
    void accept(ItemDisplayParameters parameters, Output output);
  }

  public static final class Builder {
    private Component title = Component.empty();
    private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
    private DisplayItemsGenerator generator = (parameters, output) -> {};

    public Builder title(Component title) { this.title = title; return this; }

    public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }

    public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }

    public CreativeModeTab build() { return new CreativeModeTab(this); }
  }
}
