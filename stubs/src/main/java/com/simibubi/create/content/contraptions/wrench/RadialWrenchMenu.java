// Stand-in for Create's radial wrench menu: offered for any block that is not air.
package com.simibubi.create.content.contraptions.wrench;

import java.util.Optional;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class RadialWrenchMenu extends Screen {
  public final BlockState state;
  public final BlockPos pos;

  private RadialWrenchMenu(BlockState state, BlockPos pos) {
    super(Component.literal("Radial Wrench Menu"));
    this.state = state;
    this.pos = pos;
  }

  /**
   * Ignores level; Create's own menu also rejects blocks lacking rotatable properties.
   */
  public static Optional<RadialWrenchMenu> tryCreateFor(BlockState state, BlockPos pos, Level level) {
    return state.isAir() ? Optional.empty() : Optional.of(new RadialWrenchMenu(state, pos));
  }
}
