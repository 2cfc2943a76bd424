// Stand-in for Minecraft's ChatFormatting: the colours.
package net.minecraft;

public enum ChatFormatting {
  /**
   * Only six colours, unlike Minecraft's full list, which also has formatting codes.
   */
  BLACK(0x000000), DARK_GRAY(0x555555), GRAY(0xAAAAAA), BLUE(0x5555FF), GOLD(0xFFAA00), WHITE(0xFFFFFF);

  private final int color;

  ChatFormatting(int color) { this.color = color; }

  public int getColor() { return color; }
}
