/*
 * Lets a survival or adventure player hit a minecart with an item that CreateCompat.isZaldaTec
 * accepts and apply 100 damage from that player at once. It checks this on each player attack
 * event against any AbstractMinecart. The event is not cancelled, so the normal attack handling
 * still runs afterwards.
 */
package com.zaldatec.compat.create;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

@EventBusSubscriber(modid = "zaldatec")
public final class CreateMinecartParityEvents {
  private CreateMinecartParityEvents() {}

  @SubscribeEvent
  public static void onEntityAttackedByPlayer(AttackEntityEvent event) {
    Entity target = event.getTarget();
    if (target instanceof AbstractMinecart cart) {
      Player player = event.getEntity();
      ItemStack stack = player.getMainHandItem();
      // Creative players are skipped and keep the vanilla behaviour for breaking minecarts.
      if (CreateCompat.isZaldaTec(stack) && !player.isCreative()) {
        cart.hurt(cart.damageSources().playerAttack(player), 100.0F);
      }
    }
  }
}
