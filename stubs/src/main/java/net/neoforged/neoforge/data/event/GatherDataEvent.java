// Stand-in for NeoForge's data-generation event: mods add their providers to the generator.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class GatherDataEvent extends Event implements IModBusEvent {
  private final DataGenerator generator;
  private final boolean server;

  public GatherDataEvent(DataGenerator generator, boolean server) {
    this.generator = generator;
    this.server = server;
  }

  public DataGenerator getGenerator() { return generator; }

  /**
   * Always an already completed future of one fixed provider, not the lookup that a data run
   * builds.
   */
  public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
    return CompletableFuture.completedFuture(HolderLookup.Provider.REGISTRIES);
  }

  public boolean includeServer() { return server; }
}
