// Stand-in for FML's client setup event: work enqueued runs on the main thread afterwards.
package net.neoforged.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLClientSetupEvent extends Event implements IModBusEvent {
  private final Executor mainThread;

  public FMLClientSetupEvent(Executor mainThread) { this.mainThread = mainThread; }

  public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, mainThread); }
}
