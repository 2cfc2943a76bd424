// Stand-in for Create's radial wrench handler: ticks left before the menu may open again.
package com.simibubi.create.content.contraptions.wrench;

public final class RadialWrenchHandler {
  public static int COOLDOWN;

  private RadialWrenchHandler() {}
}
