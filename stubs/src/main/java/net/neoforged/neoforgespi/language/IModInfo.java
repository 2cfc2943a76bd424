// Stand-in for NeoForge's IModInfo: what a mod's mods.toml says of it.
package net.neoforged.neoforgespi.language;

import org.apache.maven.artifact.versioning.ArtifactVersion;

public interface IModInfo {
  String getModId();

  String getDisplayName();

  ArtifactVersion getVersion();
}
