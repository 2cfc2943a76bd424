// Stand-in for Better Combat's interface on the client player that plays attack animations.
package net.bettercombat.client.animation;

import net.bettercombat.logic.AnimatedHand;

public interface PlayerAttackAnimatable {
  void playAttackAnimation(String name, AnimatedHand hand, float length, float upswing);
}
