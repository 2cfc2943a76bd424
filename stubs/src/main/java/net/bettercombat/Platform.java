// Stand-in for Better Combat's platform layer: packets sent to the server are kept in order.
package net.bettercombat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class Platform {
  public static final List<CustomPacketPayload> SENT = new ArrayList<>();

  private Platform() {}

  public static void networkC2S_Send(CustomPacketPayload payload) { SENT.add(payload); }
}
