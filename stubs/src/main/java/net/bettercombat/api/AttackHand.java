// Stand-in for Better Combat's AttackHand: which hand attacks, with what, and the upswing share.
package net.bettercombat.api;

import net.minecraft.world.item.ItemStack;

public record AttackHand(boolean isOffHand, double upswingRate, ItemStack itemStack) {}
