// Stand-in for Minecraft's client player. It also carries Better Combat's PlayerAttackAnimatable,
// which that mod adds to the client player, and keeps each animation it was asked to play.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;
import net.bettercombat.client.animation.PlayerAttackAnimatable;
import net.bettercombat.logic.AnimatedHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player implements PlayerAttackAnimatable {
  public final List<String> playedAnimations = new ArrayList<>();

  public LocalPlayer(Level level) { super(level); }

  @Override
  public void playAttackAnimation(String name, AnimatedHand hand, float length, float upswing) {
    playedAnimations.add(name + " " + hand + " " + length + " " + upswing);
  }
}
