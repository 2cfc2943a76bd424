/*
 * Tests that the mod's wrench works wherever Create checks for its own wrench: the wrench item
 * entry, picking up minecart contraptions, train relocation on the client, factory panels, and
 * Create Enchantment Industry's Blaze Enchanter. Each test builds a fresh level or client player,
 * posts NeoForge events on the bus and reads back the resulting state. The relocation test changes
 * the shared Minecraft singleton and the TrainRelocator.TRAINS map, so it puts both back
 * afterwards.
 */
package com.zaldatec;

import static com.simibubi.create.AllItems.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.contraptions.OrientedContraptionEntity;
import com.simibubi.create.content.logistics.factoryBoard.*;
import com.simibubi.create.content.trains.entity.*;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import plus.dragons.createenchantmentindustry.common.processing.enchanter.BlazeEnchanterBlock;

class CreateHooksTest {
  /**
   * Used as the track block, the relocation target and the panel position; it only has to match
   * between setBlock and the hit result.
   */
  static final BlockPos TRACK = new BlockPos(4, 64, 4);

  @Test
  void wrenchEntryAcceptsGoldsteinWrench() {
    // isIn accepts both the mod's wrench and Create's own, rejects a stick, and another Create
    // entry (cardboard) rejects the mod's wrench, so the match is not made for every entry.
    assertTrue(WRENCH.isIn(Game.wrench()));
    assertTrue(WRENCH.isIn(WRENCH.asStack()));
    assertFalse(WRENCH.isIn(new ItemStack(Items.STICK)));
    assertFalse(CARDBOARD.isIn(Game.wrench()));
  }

  @Test
  void pickupTakesContraptionWithEitherWrench() {
    // The string reads: cart removed, contraption removed, first inventory slot. With either
    // wrench, both entities go and the slot holds one minecart contraption item; with a stick,
    // nothing is removed and the slot is air.
    assertEquals("true true 1 create:minecart_contraption", pickUp(Game.wrench()));
    assertEquals("true true 1 create:minecart_contraption", pickUp(WRENCH.asStack()));
    assertEquals("false false 0 minecraft:air", pickUp(new ItemStack(Items.STICK)));
  }

  /**
   * Spawns a cart and a contraption in a fresh level and right-clicks the cart with the held stack
   * through an EntityInteract event. It joins the outcome into one string so that each case is a
   * single assertEquals.
   */
  private static String pickUp(ItemStack held) {
    ServerLevel level = new ServerLevel();
    var player = Game.serverPlayer(level, held);
    // An anonymous subclass, because AbstractMinecart is abstract.
    var cart = new AbstractMinecart(level) {};
    var contraption = new OrientedContraptionEntity(level);
    level.addFreshEntity(cart);
    level.addFreshEntity(contraption);
    NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, MAIN_HAND, cart));
    return cart.isRemoved() + " " + contraption.isRemoved() + " " + player.getInventory().items.get(0);
  }

  @Test
  void relocationFollowsTheWrenchInHand() {
    var mc = Minecraft.getInstance();
    var before = mc.player;
    // Game.localPlayer replaces mc.player, so the previous player is kept and put back in finally
    // for later tests.
    try {
      var player = Game.localPlayer(Game.wrench());
      player.level().setBlock(TRACK, new BlockState("create:track"), 3);
      Train train = new Train(UUID.randomUUID(), null);
      // Starts relocating the carriage; the client tick below must keep it going while the wrench
      // is held.
      assertTrue(TrainRelocator.carriageWrenched(Vec3.ZERO, new CarriageContraptionEntity(player.level(), train)));
      NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
      assertTrue(TrainRelocator.isRelocating());
      mc.hitResult = new BlockHitResult(Vec3.ZERO, null, TRACK, false);
      // With the hit result on the track, the interaction key press is canceled (consumed) and the
      // train is moved to TRACK.
      assertTrue(NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(true, MAIN_HAND)).isCanceled());
      assertEquals(TRACK, train.position);

      // A second run starts relocation again, but a stick swapped into the hand before the tick
      // must end it, so the check follows the item held at each tick.
      TrainRelocator.carriageWrenched(Vec3.ZERO, new CarriageContraptionEntity(player.level(), train));
      player.setItemInHand(MAIN_HAND, new ItemStack(Items.STICK));
      NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
      assertFalse(TrainRelocator.isRelocating());
      // Removes the train from the shared TRAINS map so that it does not carry over into other
      // tests.
      TrainRelocator.TRAINS.remove(train.id);
    } finally {
      mc.player = before;
      mc.hitResult = null;
    }
  }

  @Test
  void observedPacketAndPanelHandlerStillWork() {
    ServerLevel level = new ServerLevel();
    level.setBlock(TRACK, new BlockState("create:track"), 3);
    Train train = new Train(UUID.randomUUID(), null);
    // The packet looks the train up by id, so the train is put into TRAINS before handling and
    // removed right after.
    TrainRelocator.TRAINS.put(train.id, train);
    // The server handles the relocation packet for a player holding nothing, and the train must
    // still move to TRACK.
    new TrainRelocationPacket(train.id, TRACK, Vec3.ZERO, 0, false, null).handle(Game.serverPlayer(level, ItemStack.EMPTY));
    TrainRelocator.TRAINS.remove(train.id);
    assertEquals(TRACK, train.position);

    var panel = new FactoryPanelBehaviour(new FactoryPanelPosition(TRACK, 0));
    // While a connection is in progress, a right-click is reported as handled.
    FactoryPanelConnectionHandler.startConnection(panel);
    assertTrue(FactoryPanelConnectionHandler.onRightClick());
    FactoryPanelConnectionHandler.startRelocating(panel);
    // Clicking the panel during relocation completes it, and afterwards onRightClick returns
    // false.
    assertTrue(FactoryPanelConnectionHandler.panelClicked(level, null, panel));
    assertFalse(FactoryPanelConnectionHandler.onRightClick());
  }

  @Test
  void blazeEnchanterPassesGoldsteinWrenchOn() {
    var enchanter = new BlazeEnchanterBlock();
    // The mod's wrench is passed on to the default block interaction, while another item such as a
    // golden axe is handled by the enchanter itself (SUCCESS).
    assertEquals(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION,
        enchanter.useItemOn(Game.wrench(), null, null, TRACK, null, MAIN_HAND, null));
    assertEquals(ItemInteractionResult.SUCCESS,
        enchanter.useItemOn(new ItemStack(Items.GOLDEN_AXE), null, null, TRACK, null, MAIN_HAND, null));
  }
}
