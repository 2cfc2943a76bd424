// Stand-in for Create's key bindings.
package com.simibubi.create;

import net.minecraft.client.KeyMapping;

/**
 * Only ROTATE_MENU, with a mapping bound to no key.
 */
public enum AllKeys {
  ROTATE_MENU;

  private final KeyMapping keybind = new KeyMapping();

  public KeyMapping getKeybind() { return keybind; }

  public boolean isPressed() { return keybind.isDown(); }
}
