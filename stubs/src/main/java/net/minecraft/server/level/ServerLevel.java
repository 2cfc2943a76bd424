// Stand-in for Minecraft's ServerLevel: a server-side level whose game time advances each tick.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
  public ServerLevel() { super(false); }

  public void tick(BooleanSupplier hasTimeLeft) { gameTime++; }
}
