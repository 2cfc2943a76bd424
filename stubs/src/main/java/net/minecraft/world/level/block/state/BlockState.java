// Stand-in for Minecraft's BlockState: a block named by its id.
package net.minecraft.world.level.block.state;

public record BlockState(String block) {
  public static final BlockState AIR = new BlockState("minecraft:air");

  public boolean isAir() { return equals(AIR); }
}
