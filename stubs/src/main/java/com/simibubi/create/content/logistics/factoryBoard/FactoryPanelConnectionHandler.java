// Stand-in for Create's factory panel connection handler: a connection or relocation starts at
// one panel and ends on the next panel clicked.
package com.simibubi.create.content.logistics.factoryBoard;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

public class FactoryPanelConnectionHandler {
  private static FactoryPanelPosition connectingFrom;
  private static AABB connectingFromBox;
  private static boolean relocating;
  private static FactoryPanelPosition validRelocationTarget;

  public static void startConnection(FactoryPanelBehaviour panel) {
    connectingFrom = panel.getPanelPosition();
    var pos = connectingFrom.pos();
    connectingFromBox = new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    relocating = false;
  }

  public static void startRelocating(FactoryPanelBehaviour panel) {
    startConnection(panel);
    relocating = true;
  }

  /** Ends a connection or relocation on the clicked panel; false when none was started. */
  public static boolean panelClicked(LevelAccessor level, Player player, FactoryPanelBehaviour panel) {
    if (connectingFrom == null) return false;
    if (relocating) validRelocationTarget = panel.getPanelPosition();
    connectingFrom = null;
    connectingFromBox = null;
    return true;
  }

  /** A right click elsewhere cancels what was started. */
  public static boolean onRightClick() {
    if (connectingFrom == null) return false;
    connectingFrom = null;
    connectingFromBox = null;
    relocating = false;
    return true;
  }
}
