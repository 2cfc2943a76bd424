// Stand-in for NeoForge's PayloadRegistrar: records each payload type under the registrar's version.
package net.neoforged.neoforge.network.registration;

import java.util.Map;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
  private final String version;
  private final Map<ResourceLocation, String> payloads;

  public PayloadRegistrar(String version, Map<ResourceLocation, String> payloads) {
    this.version = version;
    this.payloads = payloads;
  }

  public <T extends CustomPacketPayload> PayloadRegistrar configurationToClient(CustomPacketPayload.Type<T> type,
      StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    // This stub ignores the codec and handler and records only the id and version; NeoForge keeps
    // both for networking.
    if (payloads.putIfAbsent(type.id(), version) != null) throw new IllegalStateException("Payload " + type.id() + " registered twice");
    return this;
  }
}
