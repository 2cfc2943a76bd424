// Stand-in for Patchouli's BookCategory: id, name, icon, sort number, and whether it is locked.
package vazkii.patchouli.client.book;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class BookCategory {
  private final ResourceLocation id;
  private final Component name;
  private final BookIcon icon;
  private final int sortnum;
  private final boolean locked;

  public BookCategory(ResourceLocation id, Component name, BookIcon icon, int sortnum, boolean locked) {
    this.id = id;
    this.name = name;
    this.icon = icon;
    this.sortnum = sortnum;
    this.locked = locked;
  }

  public ResourceLocation getId() { return id; }

  public Component getName() { return name; }

  public BookIcon getIcon() { return icon; }

  public int getSortnum() { return sortnum; }

  /**
   * Fixed at construction here; Patchouli works it out from its entries' unlock state.
   */
  public boolean isLocked() { return locked; }
}
