// Stand-in for FML's environment: the dist this game runs as, set by the host at start.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
  public static Dist dist = Dist.CLIENT;

  private FMLEnvironment() {}
}
