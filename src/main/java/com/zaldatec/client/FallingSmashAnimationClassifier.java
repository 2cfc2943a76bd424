/*
 * Decides, from a snapshot of the attacking player's state, whether an attack plays the
 * falling-smash animation, stays a normal attack, or is suppressed because it hit a block. A
 * caller fills an Input record and passes it to classify, which checks the conditions in a fixed
 * order and returns one Result.
 */
package com.zaldatec.client;

/**
 * Pure decision model for the Wrench's falling-smash visual.
 *
 * Kept separate from the BetterCombat event wrapper so it has no dependencies.
 */
public final class FallingSmashAnimationClassifier {

    public static final float FALLING_SMASH_ANIMATION_THRESHOLD = 1.5F;
    public static final String GOLDSTEIN_WRENCH_ID = "zaldatec:wrench";

    private FallingSmashAnimationClassifier() {}

    public static Result classify(Input input) {
        // A block hit is checked first, so it gives SUPPRESS_FOR_BLOCK_HIT even when no other
        // condition holds; every later failed check gives NORMAL_ATTACK.
        if (input.hitType() == HitType.BLOCK) return Result.SUPPRESS_FOR_BLOCK_HIT;
        if (!input.mainHandAttack()) return Result.NORMAL_ATTACK;
        if (!GOLDSTEIN_WRENCH_ID.equals(input.mainHandItemId())) return Result.NORMAL_ATTACK;
        if (!input.offHandEmpty()) return Result.NORMAL_ATTACK;
        if (input.onGround() || input.fallFlying()) return Result.NORMAL_ATTACK;
        // Only strictly negative vertical velocity counts as falling; zero gives a normal attack.
        if (input.verticalVelocity() >= 0.0) return Result.NORMAL_ATTACK;
        // The comparison is strict: a fall distance of exactly 1.5 gives a normal attack, while
        // 1.6 passes.
        if (input.fallDistance() <= FALLING_SMASH_ANIMATION_THRESHOLD) return Result.NORMAL_ATTACK;
        if (input.hitType() != HitType.MISS && input.hitType() != HitType.ENTITY) return Result.NORMAL_ATTACK;
        return Result.FALLING_SMASH_ANIMATION;
    }

    public record Input(
            String mainHandItemId,
            boolean offHandEmpty,
            boolean onGround,
            boolean fallFlying,
            double verticalVelocity,
            float fallDistance,
            HitType hitType,
            boolean mainHandAttack
    ) {}

    public enum HitType {
        MISS,
        ENTITY,
        BLOCK,
        OTHER
    }

    public enum Result {
        NORMAL_ATTACK,
        FALLING_SMASH_ANIMATION,
        SUPPRESS_FOR_BLOCK_HIT
    }
}
