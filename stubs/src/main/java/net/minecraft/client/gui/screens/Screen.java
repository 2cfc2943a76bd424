// Stand-in for Minecraft's Screen: a size and the widgets that init adds.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen {
  private final List<GuiEventListener> children = new ArrayList<>();
  protected final Component title;
  public int width;
  public int height;

  protected Screen(Component title) { this.title = title; }

  /**
   * Keeps neither the Minecraft instance nor its font, which Minecraft's Screen stores for its
   * subclasses.
   */
  public void init(Minecraft minecraft, int width, int height) {
    this.width = width;
    this.height = height;
    children.clear();
    init();
  }

  protected void init() {}

  public List<? extends GuiEventListener> children() { return children; }

  protected <T extends GuiEventListener> T addRenderableWidget(T widget) {
    children.add(widget);
    return widget;
  }
}
