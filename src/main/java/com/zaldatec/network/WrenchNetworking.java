/*
 * Registers a payload registrar versioned with the mod's own version string, plus one
 * configuration-phase payload sent to the client. The payload has no fields and a do-nothing
 * handler. Its registration is what lets NeoForge's payload negotiation compare the client's and
 * the server's versions.
 */
package com.zaldatec.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class WrenchNetworking {

    private WrenchNetworking() {}

    public static void register(RegisterPayloadHandlersEvent event) {
        // orElseThrow throws if no zaldatec mod container is found, which fails the registration
        // event.
        String version = ModList.get().getModContainerById("zaldatec")
                .orElseThrow()
                .getModInfo()
                .getVersion()
                .toString();

        // The registrar is versioned with the mod version; the payload itself carries nothing.
        event.registrar(version)
                .configurationToClient(VersionCheck.TYPE, VersionCheck.STREAM_CODEC,
                        (payload, context) -> {});
    }

    /**
     * The unit codec writes zero bytes and decodes to the same empty instance every time.
     */
    private record VersionCheck() implements CustomPacketPayload {
        private static final Type<VersionCheck> TYPE = new Type<>(
                ResourceLocation.fromNamespaceAndPath("zaldatec", "version_check"));
        private static final StreamCodec<FriendlyByteBuf, VersionCheck> STREAM_CODEC =
                StreamCodec.unit(new VersionCheck());

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
}
