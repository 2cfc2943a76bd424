// Stand-in for Minecraft's client game mode.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
  private GameType localPlayerMode = GameType.SURVIVAL;

  public GameType getPlayerMode() { return localPlayerMode; }

  /**
   * Leaves the player's abilities unchanged, unlike Minecraft.
   */
  public void setLocalMode(GameType mode) { localPlayerMode = mode; }
}
