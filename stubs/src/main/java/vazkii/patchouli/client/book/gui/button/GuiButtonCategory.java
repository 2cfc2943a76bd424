// Stand-in for Patchouli's category button: a 20 by 20 icon that shows its name when hovered.
package vazkii.patchouli.client.book.gui.button;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import vazkii.patchouli.client.book.BookCategory;
import vazkii.patchouli.client.book.BookIcon;
import vazkii.patchouli.client.book.gui.GuiBook;

public class GuiButtonCategory extends Button {
  private final GuiBook parent;
  private BookCategory category;
  private final BookIcon icon;
  private final Component name;

  public GuiButtonCategory(GuiBook parent, int x, int y, BookCategory category, OnPress onPress) {
    this(parent, x, y, category.getIcon(), category.getName(), onPress);
    this.category = category;
  }

  public GuiButtonCategory(GuiBook parent, int x, int y, BookIcon icon, Component name, OnPress onPress) {
    super(x, y, 20, 20, onPress);
    this.parent = parent;
    this.icon = icon;
    this.name = name;
  }

  public BookCategory getCategory() { return category; }

  @Override
  protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
    if (category != null && category.isLocked()) {
      GuiBook.drawLock(graphics, parent.book, getX() + 2, getY() + 2);
    } else {
      icon.render(graphics, getX() + 2, getY() + 2);
    }
    if (isHoveredOrFocused()) {
      // Draws the name as plain text above the cursor here, where Patchouli hands it to the book
      // screen as a tooltip.
      graphics.drawString(Minecraft.getInstance().font, name, mouseX, mouseY - 12, 0xFFFFFF, true);
    }
  }
}
