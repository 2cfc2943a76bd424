// Stand-in for Minecraft's GuiGraphics: keeps each thing it is asked to draw, in order, with the
// pose's x scale at that moment.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
  private final PoseStack pose = new PoseStack();
  public final List<String> drawn = new ArrayList<>();

  public PoseStack pose() { return pose; }

  private void record(String call) {
    drawn.add(call + " @" + pose.last().pose().m00());
  }

  public void fill(int x1, int y1, int x2, int y2, int color) {
    record("fill " + x1 + "," + y1 + "," + x2 + "," + y2 + " " + Integer.toHexString(color));
  }

  public void setColor(float red, float green, float blue, float alpha) {
    record("color " + red + "," + green + "," + blue + "," + alpha);
  }

  public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
    record("text " + text.getString() + " " + x + "," + y + " " + Integer.toHexString(color));
    // Advances a fixed 6 per character rather than measuring the glyphs with the font as Minecraft
    // does.
    return x + text.getString().length() * 6;
  }

  public void renderItem(ItemStack stack, int x, int y) {
    record("item " + stack.getItem() + " " + x + "," + y);
  }

  public void blit(String texture, int x, int y, int width, int height) {
    record("blit " + texture + " " + x + "," + y + " " + width + "x" + height);
  }
}
