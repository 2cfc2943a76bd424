// Stand-in for Create's minecart contraption item and its handler that lets a wrench pick a
// contraption cart up.
package com.simibubi.create.content.contraptions.mounted;

import com.simibubi.create.AllItems;
import com.simibubi.create.content.contraptions.OrientedContraptionEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class MinecartContraptionItem extends Item {
  public MinecartContraptionItem(Properties properties) { super(properties); }

  /** A wrench used on a cart carrying a contraption puts both into the player's inventory as one item. */
  public static void wrenchCanBeUsedToPickUpMinecartContraptions(PlayerInteractEvent.EntityInteract event) {
    if (!(event.getTarget() instanceof AbstractMinecart cart)) return;
    Player player = event.getEntity();
    ItemStack wrench = player.getItemInHand(event.getHand());
    if (!AllItems.WRENCH.isIn(wrench)) return;
    var contraptions = cart.level().getEntitiesOfClass(OrientedContraptionEntity.class, cart.getBoundingBox(), e -> true);
    if (contraptions.isEmpty()) return;
    player.getInventory().placeItemBackInInventory(AllItems.MINECART_CONTRAPTION.asStack());
    for (OrientedContraptionEntity contraption : contraptions) contraption.discard();
    cart.discard();
    event.setCanceled(true);
  }
}
