/*
 * Tests the wrench's client side: tooltip and renderer setup, and the custom renderer drawing a
 * body model plus a gear that turns with real time. It also covers per-context transforms, model
 * fallback and foil, the radial wrench menu opened on a client tick, and the Better Combat bridge
 * playing a two-handed slam when a falling player attacks. The static helpers prime the shared
 * Minecraft client themselves: render reads the item renderer's draw log, tick sets every menu
 * condition and then applies one change, and smashReady and attack set up and fire an attack
 * start.
 */
package com.zaldatec.client;

import static com.zaldatec.client.FallingSmashAnimationClassifier.classify;
import static net.minecraft.world.item.ItemDisplayContext.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import com.simibubi.create.*;
import com.simibubi.create.content.contraptions.wrench.*;
import com.simibubi.create.foundation.item.*;
import com.zaldatec.Game;
import com.zaldatec.client.FallingSmashAnimationClassifier.*;
import com.zaldatec.client.compat.BetterCombatFallingSmashAnimationBridge;
import com.zaldatec.client.render.ZaldaTecBEWLR;
import com.zaldatec.client.render.ZaldaTecISTER;
import java.util.*;
import net.bettercombat.Platform;
import net.bettercombat.api.AttackHand;
import net.bettercombat.api.client.BetterCombatClientEvents;
import net.bettercombat.logic.*;
import net.bettercombat.network.Packets;
import net.createmod.catnip.lang.FontHelper.Palette;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer.Draw;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.common.NeoForge;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class WrenchClientTest {
  static final Minecraft MC = Minecraft.getInstance();
  static final ModelManager MODELS = MC.getModelManager();
  static final List<String> PARTS = List.of("body", "gear");
  /**
   * Degrees-to-radians factor for the expected matrices.
   */
  static final float D = (float) Math.PI / 180;
  static final BlockPos POS = new BlockPos(1, 64, 2);
  static final BlockState SHAFT = new BlockState("create:shaft");
  static final String SLAM = "bettercombat:two_handed_slam";
  /**
   * The hand flag the next attack() passes; smashReady resets it to the main hand.
   */
  static boolean offHand;

  /**
   * Model id of one wrench part. The variant is "standalone", or "inventory" in the fallback test.
   */
  static ModelResourceLocation model(String part, String variant) {
    return new ModelResourceLocation(ResourceLocation.parse("zaldatec:item/wrench_" + part), variant);
  }

  static List<BakedModel> found(String variant) {
    return PARTS.stream().map(p -> MODELS.getModel(model(p, variant))).toList();
  }

  static List<Draw> render(ItemStack stack, ItemDisplayContext c) {
    return render(IClientItemExtensions.of(stack).getCustomRenderer(), stack, c);
  }

  /**
   * Clears the item renderer's shared draw log and renders with a dummy vertex consumer and 0
   * light and overlay. It copies the log so that later renders do not change the returned list.
   */
  static List<Draw> render(BlockEntityWithoutLevelRenderer renderer, ItemStack stack, ItemDisplayContext c) {
    var draws = MC.getItemRenderer().draws;
    draws.clear();
    renderer.renderByItem(stack, c, new PoseStack(), t -> new VertexConsumer() {}, 0, 0);
    return List.copyOf(draws);
  }

  /** The gear's turn about the vertical through its pivot. */
  static double gearAngle(List<Draw> draws) {
    // Takes the gear's pose relative to the body's by inverting draw 0 and multiplying by draw 1.
    // It checks that the pivot stays in place (within about 1/1000) and that a unit arm along x
    // stays level, so the only change is a turn about the vertical. atan2(-z, x) gives that turn
    // in degrees; for example, an arm ending at (0,0,-1) gives 90.
    var local = draws.get(0).pose().invert(new Matrix4f()).mul(draws.get(1).pose());
    var pivot = new Vector3f(9 / 16f, 7 / 16f, .5f);
    var at = local.transformPosition(pivot, new Vector3f());
    assertEquals(0, at.distance(pivot), .0011);
    var arm = local.transformPosition(pivot.x + 1, pivot.y, pivot.z, new Vector3f()).sub(at);
    assertEquals(0, arm.y, 1e-4);
    return Math.toDegrees(Math.atan2(-arm.z, arm.x));
  }

  /** A tick ready to open the menu but for the change; returns the screen before. */
  static Object tick(Runnable change) {
    // Each condition the menu checks is set to its passing value: key down, cooldown 0, no screen,
    // a game mode, and a player holding the mod's wrench aimed at a shaft at POS. The change then
    // breaks at most one of them before the tick.
    AllKeys.ROTATE_MENU.getKeybind().setDown(true);
    RadialWrenchHandler.COOLDOWN = 0;
    MC.screen = null;
    MC.gameMode = new MultiPlayerGameMode();
    Game.localPlayer(Game.wrench()).level().setBlock(POS, SHAFT, 3);
    MC.hitResult = new BlockHitResult(Vec3.ZERO, Direction.UP, POS, false);
    change.run();
    var before = MC.screen;
    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    return before;
  }

  static void smashReady() {
    // Ready to smash: the mod's wrench in the main hand, a fall distance of 2, moving down at .5,
    // aiming at nothing (a miss), a main-hand attack, and no packets sent yet.
    Game.localPlayer(Game.wrench()).fallDistance = 2;
    MC.player.setDeltaMovement(new Vec3(0, -.5, 0));
    MC.hitResult = BlockHitResult.miss(Vec3.ZERO, Direction.UP, POS);
    offHand = false;
    Platform.SENT.clear();
  }

  static List<String> attack() {
    var player = MC.player;
    // Fires Better Combat's attack-start callback with the current hand flag and a value of .25
    // that reappears in the played animation, then returns the player's recorded animations.
    BetterCombatClientEvents.ATTACK_START.invoke(l -> l.onPlayerAttackStart(player, new AttackHand(offHand, .25, player.getMainHandItem())));
    return player.playedAnimations;
  }

  @Test
  void clientSetup() {
    var wrench = Game.wrench().getItem();
    assertEquals("item.zaldatec.wrench", ItemDescription.getKey(wrench));
    assertEquals(new ItemDescription.Modifier(wrench, Palette.STANDARD_CREATE), TooltipModifier.REGISTRY.get(wrench));
    assertInstanceOf(ZaldaTecISTER.class, IClientItemExtensions.of(Game.wrench()).getCustomRenderer());
    PARTS.forEach(p -> assertTrue(Game.HOST.additionalModels.contains(model(p, "standalone"))));
    assertFalse(found("standalone").contains(MODELS.getMissingModel()));
  }

  @Test
  void bodyThenTurningGear() throws Exception {
    // The timestamps taken around each render bound the real time between the two renders: at
    // least t2-t1 and at most t3-t0.
    long t0 = System.nanoTime();
    var first = render(Game.wrench(), FIRST_PERSON_RIGHT_HAND);
    long t1 = System.nanoTime();
    Thread.sleep(200);
    long t2 = System.nanoTime();
    var second = render(Game.wrench(), FIRST_PERSON_RIGHT_HAND);
    long t3 = System.nanoTime();
    assertEquals(found("standalone"), first.stream().map(Draw::model).toList());
    double turn = (gearAngle(second) - gearAngle(first) + 360) % 360;
    // At 4e-8 degrees per nanosecond, the turn must lie within those bounds, give or take .01. For
    // example, the 200 ms sleep alone gives at least 8 degrees.
    assertTrue(turn > 4e-8 * (t2 - t1) - .01 && turn < 4e-8 * (t3 - t0) + .01, "turned " + turn);
  }

  @Test
  void bodyTransformThenTweak() {
    // Expected body pose for each display context; HEAD expects the identity matrix.
    Map<ItemDisplayContext, Matrix4f> expected = Map.of(
        FIRST_PERSON_LEFT_HAND, new Matrix4f().translate(-1 / 16f, 3 / 16f, 1 / 16f).rotateXYZ(0, -90 * D, 25 * D).scale(.75f).translate(-.95f, .05f, 0),
        THIRD_PERSON_LEFT_HAND, new Matrix4f().translate(0, .25f, .5f / 16).rotateXYZ(0, -90 * D, 55 * D).scale(.875f).translate(-1.05f, -.5f, 0).rotateZ(30 * D),
        GUI, new Matrix4f().rotateXYZ(30 * D, 225 * D, 0).scale(.625f).translate(-.85f, .1f, 0).scale(.95f),
        HEAD, new Matrix4f());
    // Compared with a 1e-5 tolerance, because the matrices come from float trigonometry.
    expected.forEach((c, pose) -> assertTrue(pose.equals(render(Game.wrench(), c).get(0).pose(), 1e-5f), c.name()));
  }

  @Test
  void inventoryFallback() {
    // Moving the standalone models under the inventory variant shows that the GUI render falls
    // back to the inventory models. finally moves them back for other tests.
    var m = MODELS.models;
    PARTS.forEach(p -> m.put(model(p, "inventory"), m.remove(model(p, "standalone"))));
    try {
      assertEquals(found("inventory"), render(Game.wrench(), GUI).stream().map(Draw::model).toList());
    } finally {
      PARTS.forEach(p -> m.put(model(p, "standalone"), m.remove(model(p, "inventory"))));
    }
  }

  @Test
  void foilBufferOnlyWithFoil() {
    var foil = Game.wrench();
    // Any enchantment makes the stack foil. Foil draws must go through a double vertex consumer,
    // and plain draws must not.
    foil.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(Holder.direct(new Enchantment(s -> true, 0)), 1)));
    for (var stack : List.of(Game.wrench(), foil)) {
      render(stack, GUI).forEach(d -> assertEquals(stack == foil, d.buffer() instanceof VertexMultiConsumer.Double));
    }
  }

  /** The item renderer hands the wrench's builtin/entity model to its custom renderer; this one draws it itself. */
  @Test
  void otherVersionsRendererDrawsTheModelItself() {
    // isCustomRenderer confirms that this is the model the item renderer hands on to a custom
    // renderer.
    var wrenchModel = MC.getItemRenderer().getModel(Game.wrench(), null, null, 0);
    assertTrue(wrenchModel.isCustomRenderer());
    assertEquals(List.of(wrenchModel), render(new ZaldaTecBEWLR(), Game.wrench(), GUI).stream().map(Draw::model).toList());
  }

  @Test
  void radialMenu() {
    // With every condition met, the tick opens the menu at POS.
    tick(() -> {});
    assertEquals(POS, assertInstanceOf(RadialWrenchMenu.class, MC.screen).pos);
    // Each change breaks one condition: a missed block, an entity target, Create's wrench in hand,
    // a running cooldown, a menu already open, spectator mode, no game mode, or the key released.
    // The screen after the tick must be the one before it.
    for (Runnable change : List.<Runnable>of(
        () -> MC.hitResult = BlockHitResult.miss(Vec3.ZERO, Direction.UP, POS),
        () -> MC.hitResult = new EntityHitResult(MC.player),
        () -> MC.player.setItemInHand(InteractionHand.MAIN_HAND, AllItems.WRENCH.asStack()),
        () -> RadialWrenchHandler.COOLDOWN = 1,
        () -> MC.screen = RadialWrenchMenu.tryCreateFor(SHAFT, POS, null).get(),
        () -> MC.gameMode.setLocalMode(GameType.SPECTATOR),
        () -> MC.gameMode = null,
        () -> AllKeys.ROTATE_MENU.getKeybind().setDown(false))) { // last: leaves the key up
      assertSame(tick(change), MC.screen);
    }
  }

  @Test
  void smashPlaysSlamOnce() {
    // The bridge is registered here, then the attack runs twice, aiming at nothing and at an
    // entity; each run must play the slam once.
    BetterCombatFallingSmashAnimationBridge.register();
    for (boolean entity : new boolean[] {false, true}) {
      smashReady();
      if (entity) MC.hitResult = new EntityHitResult(MC.player);
      // The length is Better Combat's capped attack cooldown, and the same value must appear in
      // the played string and the sent packet.
      float length = PlayerAttackHelper.getAttackCooldownTicksCapped(MC.player);
      // Exactly one slam is played, two-handed, with that length and .25, and exactly one matching
      // packet is sent.
      assertEquals(List.of(SLAM + " TWO_HANDED " + length + " 0.25"), attack());
      assertEquals(List.of(new Packets.AttackAnimation(MC.player.getId(), AnimatedHand.TWO_HANDED, SLAM, length, .25f)), Platform.SENT);
    }
  }

  @Test
  void noSlamOtherwise() {
    // Any one of these changes stops the slam: a block target, no target, a fall of 1.5 instead of
    // 2, no downward motion, being on the ground, elytra flight, anything in the off hand, an
    // off-hand attack, or Create's wrench instead of the mod's.
    for (Runnable change : List.<Runnable>of(
        () -> MC.hitResult = new BlockHitResult(Vec3.ZERO, Direction.UP, POS, false),
        () -> MC.hitResult = null,
        () -> MC.player.fallDistance = 1.5f,
        () -> MC.player.setDeltaMovement(Vec3.ZERO),
        () -> MC.player.setOnGround(true),
        () -> MC.player.startFallFlying(),
        () -> MC.player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.STICK)),
        () -> offHand = true,
        () -> MC.player.setItemInHand(InteractionHand.MAIN_HAND, AllItems.WRENCH.asStack()))) {
      smashReady();
      change.run();
      assertEquals(List.of(), attack());
    }
    // classify, called directly, reports the block-hit case even for an item other than the
    // wrench.
    assertEquals(Result.SUPPRESS_FOR_BLOCK_HIT, classify(new Input("minecraft:stick", false, true, true, 1, 0, HitType.BLOCK, false)));
  }
}
