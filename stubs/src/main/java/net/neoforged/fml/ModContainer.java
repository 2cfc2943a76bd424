// Stand-in for FML's ModContainer: a loaded mod's info.
package net.neoforged.fml;

import net.neoforged.neoforgespi.language.IModInfo;

public class ModContainer {
  private final IModInfo modInfo;

  public ModContainer(IModInfo modInfo) {
    this.modInfo = modInfo;
  }

  public String getModId() { return modInfo.getModId(); }

  public IModInfo getModInfo() { return modInfo; }
}
