// Stand-in for Better Combat's client events: listeners told when the local player starts an attack.
package net.bettercombat.api.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.bettercombat.api.AttackHand;
import net.minecraft.client.player.LocalPlayer;

/**
 * Only ATTACK_START; Better Combat also publishes an attack-hit event.
 */
public final class BetterCombatClientEvents {
  public static final Publisher<PlayerAttackStart> ATTACK_START = new Publisher<>();

  private BetterCombatClientEvents() {}

  @FunctionalInterface
  public interface PlayerAttackStart {
    void onPlayerAttackStart(LocalPlayer player, AttackHand hand);
  }

  public static final class Publisher<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) { listeners.add(listener); }

    public void invoke(Consumer<T> call) { listeners.forEach(call); }
  }
}
