// Stand-in for Minecraft's AbstractWidget: a box on screen that renders itself.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class AbstractWidget implements GuiEventListener {
  private int x;
  private int y;
  protected int width;
  protected int height;
  protected boolean isHovered;

  protected AbstractWidget(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public int getX() { return x; }

  public int getY() { return y; }

  public void setX(int x) { this.x = x; }

  public void setY(int y) { this.y = y; }

  public int getWidth() { return width; }

  public int getHeight() { return height; }

  public void setWidth(int width) { this.width = width; }

  public void setHeight(int height) { this.height = height; }

  /**
   * Ignores focus, whereas Minecraft's also returns true for a focused widget.
   */
  public boolean isHoveredOrFocused() { return isHovered; }

  /** Works out the hover from the mouse, then draws. */
  public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    // Has no visible flag, whereas Minecraft skips hover and drawing for a hidden widget.
    isHovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    renderWidget(graphics, mouseX, mouseY, partialTick);
  }

  protected abstract void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
}
