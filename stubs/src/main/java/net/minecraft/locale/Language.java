// Stand-in for Minecraft's Language: the loaded translations; a missing key shows as itself.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {
  private static final Language INSTANCE = new Language();
  private final Map<String, String> translations = new HashMap<>();

  public static Language getInstance() { return INSTANCE; }

  public String getOrDefault(String key) { return translations.getOrDefault(key, key); }

  /** Adds a loaded language file's entries. */
  public void putAll(Map<String, String> entries) { translations.putAll(entries); }
}
