// Stand-in for Better Combat's packets: the attack animation a client tells the server about.
package net.bettercombat.network;

import net.bettercombat.logic.AnimatedHand;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public final class Packets {
  private Packets() {}

  public record AttackAnimation(int playerId, AnimatedHand animatedHand, String animationName, float length, float upswing)
      implements CustomPacketPayload {
    public static final Type<AttackAnimation> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("bettercombat", "attack_animation"));

    @Override
    public Type<AttackAnimation> type() { return TYPE; }
  }
}
