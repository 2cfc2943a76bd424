// Stand-in for Catnip's FontHelper: only its palettes.
package net.createmod.catnip.lang;

import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

public final class FontHelper {
  private FontHelper() {}

  public record Palette(Style primary, Style highlight) {
    /**
     * The only palette here; Catnip defines several more.
     */
    public static final Palette STANDARD_CREATE =
        new Palette(Style.EMPTY.withColor(TextColor.fromRgb(0xC9974C)), Style.EMPTY.withColor(TextColor.fromRgb(0xF1DD79)));
  }
}
