/*
 * Hooks BetterCombat's client attack-start event so that the local player's attacks are run
 * through FallingSmashAnimationClassifier. register attaches onAttackStart. For each attack,
 * inputFor and hitType build the classifier input from the player and the current crosshair
 * target. Only a FALLING_SMASH_ANIMATION result goes on to play and send the slam.
 */
package com.zaldatec.client.compat;

import com.zaldatec.client.FallingSmashAnimationClassifier;

import net.bettercombat.Platform;
import net.bettercombat.api.AttackHand;
import net.bettercombat.api.client.BetterCombatClientEvents;
import net.bettercombat.client.animation.PlayerAttackAnimatable;
import net.bettercombat.logic.AnimatedHand;
import net.bettercombat.logic.PlayerAttackHelper;
import net.bettercombat.network.Packets;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Optional client-only BetterCombat bridge for the Wrench's falling smash.
 *
 * When the classifier reports a falling smash, it plays BetterCombat's two-handed
 * slam animation locally and sends BetterCombat's animation packet to the server.
 */
@OnlyIn(Dist.CLIENT)
public final class BetterCombatFallingSmashAnimationBridge {

    private static final String FALLING_SMASH_ANIMATION = "bettercombat:two_handed_slam";

    /**
     * The first call to register sets this flag, so later calls return without adding a second
     * listener.
     */
    private static boolean registered;

    private BetterCombatFallingSmashAnimationBridge() {}

    public static void register() {
        if (registered) return;
        registered = true;
        BetterCombatClientEvents.ATTACK_START.register(BetterCombatFallingSmashAnimationBridge::onAttackStart);
    }

    private static void onAttackStart(LocalPlayer player, AttackHand attackHand) {
        FallingSmashAnimationClassifier.Input input = inputFor(player, attackHand);
        if (FallingSmashAnimationClassifier.classify(input)
                != FallingSmashAnimationClassifier.Result.FALLING_SMASH_ANIMATION) {
            return;
        }

        // Length and upswing are computed once and passed unchanged to both the local animation
        // and the packet, so both sides use the same timing.
        float length = PlayerAttackHelper.getAttackCooldownTicksCapped(player);
        float upswing = (float) attackHand.upswingRate();
        // TWO_HANDED is used regardless of the attacking hand, since the classifier only lets
        // main-hand attacks reach this point.
        AnimatedHand hand = AnimatedHand.TWO_HANDED;

        ((PlayerAttackAnimatable) player).playAttackAnimation(FALLING_SMASH_ANIMATION, hand, length, upswing);
        Platform.networkC2S_Send(new Packets.AttackAnimation(
                player.getId(),
                hand,
                FALLING_SMASH_ANIMATION,
                length,
                upswing
        ));
    }

    private static FallingSmashAnimationClassifier.Input inputFor(LocalPlayer player, AttackHand attackHand) {
        ItemStack mainHand = player.getMainHandItem();
        // The registry key is turned into its string form, for example zaldatec:wrench, to match
        // the classifier's item id.
        String mainHandId = BuiltInRegistries.ITEM.getKey(mainHand.getItem()).toString();
        // The last field is true only for a main-hand attack, so an off-hand attack is classified
        // as a normal attack.
        return new FallingSmashAnimationClassifier.Input(
                mainHandId,
                player.getOffhandItem().isEmpty(),
                player.onGround(),
                player.isFallFlying(),
                player.getDeltaMovement().y,
                player.fallDistance,
                hitType(Minecraft.getInstance().hitResult),
                !attackHand.isOffHand()
        );
    }

    private static FallingSmashAnimationClassifier.HitType hitType(HitResult hitResult) {
        // With no current hit result, OTHER is returned, and the classifier treats OTHER as a
        // normal attack.
        if (hitResult == null) return FallingSmashAnimationClassifier.HitType.OTHER;
        return switch (hitResult.getType()) {
            case MISS -> FallingSmashAnimationClassifier.HitType.MISS;
            case ENTITY -> FallingSmashAnimationClassifier.HitType.ENTITY;
            case BLOCK -> FallingSmashAnimationClassifier.HitType.BLOCK;
        };
    }
}
