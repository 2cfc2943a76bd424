// Stand-in for Minecraft's BlockHitResult: a block hit, or a miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
  private final boolean miss;
  private final BlockPos blockPos;

  private BlockHitResult(boolean miss, Vec3 location, BlockPos blockPos) {
    super(location);
    this.miss = miss;
    this.blockPos = blockPos;
  }

  /**
   * Direction and inside are dropped, unlike Minecraft, which keeps both.
   */
  public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
    this(false, location, blockPos);
  }

  public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos blockPos) {
    return new BlockHitResult(true, location, blockPos);
  }

  public BlockPos getBlockPos() { return blockPos; }

  @Override
  public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
