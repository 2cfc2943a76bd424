// Stand-in for Minecraft's MutableComponent: translated text resolves through Language.
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/**
 * Holds literal text or a translation key with a colour-only style, without the siblings or
 * translation arguments that the game's components have.
 */
public final class MutableComponent implements Component {
  private final String text;
  private final String key;
  private Style style;

  MutableComponent(String text, String key, Style style) {
    this.text = text;
    this.key = key;
    this.style = style;
  }

  @Override
  public String getString() { return key == null ? text : Language.getInstance().getOrDefault(key); }

  @Override
  public Style getStyle() { return style; }

  @Override
  public MutableComponent copy() { return new MutableComponent(text, key, style); }

  public MutableComponent withStyle(Style added) {
    style = added.getColor() != null ? style.withColor(added.getColor()) : style;
    return this;
  }

  public MutableComponent withStyle(ChatFormatting format) { return withColor(format.getColor()); }

  public MutableComponent withColor(int color) {
    style = style.withColor(TextColor.fromRgb(color));
    return this;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MutableComponent c && Objects.equals(c.text, text) && Objects.equals(c.key, key) && c.style.equals(style);
  }

  @Override
  public int hashCode() { return Objects.hash(text, key, style); }

  @Override
  public String toString() { return (key == null ? "literal{" + text : "translation{" + key) + "}" + style; }
}
