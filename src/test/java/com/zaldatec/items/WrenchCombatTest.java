/*
 * Tests the mod's wrench as a mace-style weapon on stub game objects: its item rules, the damage
 * bonus it draws from fall distance, heavy-smash knockback on nearby entities, smash sounds and
 * the fall reset, Create's own wrench, and the extra minecart hit. Entities are placed in the
 * level field through at(), and results are read back from played sounds, entity motion and sent
 * packets.
 */
package com.zaldatec.items;

import static net.minecraft.sounds.SoundEvents.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.AllItems;
import com.simibubi.create.content.equipment.wrench.WrenchItem;
import com.zaldatec.Game;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class WrenchCombatTest {
  private final ServerLevel level = new ServerLevel();
  /**
   * One enchantment at level 2: it lifts the bonus at a fall of 4 from 14 to 18, and it stops the
   * stack from being enchantable.
   */
  private static final ItemEnchantments DENSITY_2 =
      new ItemEnchantments(Map.of(Holder.direct(new Enchantment(s -> true, 0.5F)), 2));

  private <T extends Entity> T at(T entity, double x, double y, double z) {
    entity.setPos(x, y, z);
    level.addFreshEntity(entity);
    return entity;
  }

  /**
   * Sets the fall distance, then asks the main-hand item for its bonus on base damage 8 with a
   * player-attack source.
   */
  private static float bonus(Player p, float fall) {
    p.fallDistance = fall;
    return p.getMainHandItem().getItem().getAttackDamageBonus(p, 8, p.damageSources().playerAttack(p));
  }

  @Test
  void itemRules() {
    ItemStack w = Game.wrench();
    Item item = w.getItem();
    assertInstanceOf(WrenchItem.class, item);
    assertEquals(1, w.getMaxStackSize());
    assertEquals(2031, w.getMaxDamage());
    w.set(DataComponents.DAMAGE, 100);
    assertFalse(item.isBarVisible(w));
    Player p = Game.serverPlayer(level, w);
    assertEquals(8, p.getAttributeValue(Attributes.ATTACK_DAMAGE));
    assertEquals(1.5, p.getAttributeValue(Attributes.ATTACK_SPEED));
    assertEquals(19, item.getEnchantmentValue(w));
    assertTrue(item.isEnchantable(w));
    w.set(DataComponents.ENCHANTMENTS, DENSITY_2);
    assertFalse(item.isEnchantable(w));
  }

  @Test
  void smashBonus() {
    ItemStack w = Game.wrench();
    ServerPlayer p = Game.serverPlayer(level, w);
    // Expected values follow the mace tiers: 4 per block up to 3 (3 → 12), then 2 per block up to
    // 8 (4 → 14), then 1 per block (10 → 22 + 2 = 24); a fall of 1.5 is not above the smash
    // threshold, so it gives 0.
    assertEquals(0, bonus(p, 1.5F));
    assertEquals(12, bonus(p, 3));
    assertEquals(24, bonus(p, 10));
    assertEquals(14, bonus(p, 4));
    // A source whose direct entity is not the player earns nothing, even though the player caused
    // it.
    assertEquals(0, w.getItem().getAttackDamageBonus(p, 8, new DamageSource("arrow", new Entity(level) {}, p)));
    w.set(DataComponents.ENCHANTMENTS, DENSITY_2);
    assertEquals(18, bonus(p, 4));
    // A client-side player with the same enchanted wrench gets only the plain 14.
    assertEquals(14, bonus(Game.localPlayer(w), 4));
    p.startFallFlying();
    assertEquals(0, bonus(p, 4));
  }

  @Test
  void heavySmash() {
    ServerPlayer ally = at(new ServerPlayer(level), 0, 0, 1.5);
    // Only ally is allied to the attacker, so ally's pet is still knocked back, while the
    // attacker's own wolf is not.
    ServerPlayer p = at(new ServerPlayer(level) {
      @Override
      public boolean isAlliedTo(Entity e) { return e == ally; }
    }, 0, 2, 0);
    p.setItemInHand(InteractionHand.MAIN_HAND, Game.wrench());
    p.setDeltaMovement(new Vec3(0.2, -1, 0));
    p.fallDistance = 6;
    LivingEntity target = at(new LivingEntity(level) {}, 0, 0, 0);
    target.setOnGround(true);
    TamableAnimal othersPet = at(new TamableAnimal(level) {}, 1.5, 0, 0);
    othersPet.tame(ally);
    TamableAnimal wolf = at(new TamableAnimal(level) {}, -1.5, 0, 0);
    wolf.tame(p);
    ArmorStand marker = at(new ArmorStand(level), 0, 0, -1.5);
    marker.setMarker(true);
    ServerPlayer spectator = at(new ServerPlayer(level), 1, 0, 1);
    spectator.setGameMode(GameType.SPECTATOR);
    Entity far = at(new LivingEntity(level) {}, 4, 0, 0);

    p.attack(target);
    assertEquals(List.of(MACE_SMASH_GROUND_HEAVY), level.playedSounds);
    // The attacker keeps its sideways motion, its vertical speed becomes 0.01, and a motion packet
    // goes to its client; it then ignores fall damage from this impulse, with the impact point at
    // its own position.
    assertEquals(new Vec3(0.2, 0.01F, 0), p.getDeltaMovement());
    assertEquals(List.of(new ClientboundSetEntityMotionPacket(p)), p.connection.sent);
    assertTrue(p.isIgnoringFallDamageFromCurrentImpulse());
    assertEquals(new Vec3(0, 2, 0), p.currentImpulseImpactPos);
    assertEquals(0, p.fallDistance);
    // At 1.5 from the target, (3.5 − 1.5) × 0.7 = 1.4; doubled for a fall over 5, that gives 2.8
    // along x, plus 0.7 upward.
    assertEquals(2.8, othersPet.getDeltaMovement().x, 1e-6);
    assertEquals(0.7, othersPet.getDeltaMovement().y, 1e-6);
    // Left untouched: the target, the attacker's own wolf, its ally, a marker armor stand, a
    // spectator, and an entity 4 blocks away.
    for (Entity e : List.of(target, wolf, ally, marker, spectator, far)) assertEquals(Vec3.ZERO, e.getDeltaMovement());
  }

  @Test
  void soundsAndFallReset() {
    ItemStack w = Game.wrench();
    Item item = w.getItem();
    ServerPlayer p = Game.serverPlayer(level, w);
    LivingEntity target = at(new LivingEntity(level) {}, 0, 0, 0);
    Entity zombie = at(new LivingEntity(level) {}, 1.5, 0, 0);
    target.setOnGround(true);
    p.fallDistance = 5;
    item.hurtEnemy(w, target, p);
    assertEquals(1.4, zombie.getDeltaMovement().x, 1e-6);
    level.tick(() -> true);
    // After the hit and a tick, postHurtEnemy clears the fall distance once; a repeat call with no
    // fresh hit leaves it at 5.
    item.postHurtEnemy(w, target, p);
    assertEquals(0, p.fallDistance);
    p.fallDistance = 5;
    item.postHurtEnemy(w, target, p);
    assertEquals(5, p.fallDistance);

    // An airborne target gets the air sound and no impact position, and after two ticks
    // postHurtEnemy no longer clears the fall distance.
    target.setOnGround(false);
    p.setPos(0, 3, 0);
    item.hurtEnemy(w, target, p);
    assertEquals(Vec3.ZERO, p.currentImpulseImpactPos);
    level.tick(() -> true);
    level.tick(() -> true);
    item.postHurtEnemy(w, target, p);
    assertEquals(5, p.fallDistance);
    assertEquals(List.of(MACE_SMASH_GROUND, MACE_SMASH_AIR), level.playedSounds);
  }

  @Test
  void createWrench() {
    ItemStack cw = AllItems.WRENCH.asStack();
    Item item = cw.getItem();
    // Create's wrench carries the golden axe's attribute modifiers, as the very same object.
    assertSame(new ItemStack(Items.GOLDEN_AXE).get(DataComponents.ATTRIBUTE_MODIFIERS), cw.get(DataComponents.ATTRIBUTE_MODIFIERS));
    ServerPlayer p = Game.serverPlayer(level, cw);
    LivingEntity target = at(new LivingEntity(level) {}, 0, 0, 0);
    p.attack(target);
    assertEquals(List.of(), level.playedSounds);
    p.fallDistance = 4;
    p.attack(target);
    // The first hit deals 7; the second adds the 14 bonus for a fall of 4, leaving 20 − 7 − 21 =
    // −8. The target was never put on the ground, hence the air sound.
    assertEquals(20 - 7 - (7 + 14), target.getHealth());
    assertEquals(List.of(MACE_SMASH_AIR), level.playedSounds);
    assertEquals(0, p.fallDistance);

    Holder<Enchantment> any = Holder.direct(new Enchantment(s -> true, 0));
    ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
    assertFalse(item.supportsEnchantment(cw, any));
    assertFalse(item.isBookEnchantable(cw, book));
    ItemStack w = Game.wrench();
    assertTrue(w.getItem().supportsEnchantment(w, any));
    assertTrue(w.getItem().isBookEnchantable(w, book));
  }

  /**
   * Attacks a minecart that records each hurt call as damage-source id and amount, in order.
   */
  private List<String> cartHits(ItemStack main, ItemStack off, GameType mode) {
    ServerPlayer p = Game.serverPlayer(level, main);
    p.setItemInHand(InteractionHand.OFF_HAND, off);
    p.setGameMode(mode);
    List<String> hits = new ArrayList<>();
    p.attack(new AbstractMinecart(level) {
      @Override
      public boolean hurt(DamageSource source, float amount) { return hits.add(source.getMsgId() + " " + amount); }
    });
    return hits;
  }

  @Test
  void minecartsTake100() {
    // In survival the wrench adds a 100 hit before the normal 8, creative gets only the 8, and a
    // wrench in the off hand leaves a stick's 1.
    assertEquals(List.of("player 100.0", "player 8.0"), cartHits(Game.wrench(), ItemStack.EMPTY, GameType.SURVIVAL));
    assertEquals(List.of("player 8.0"), cartHits(Game.wrench(), ItemStack.EMPTY, GameType.CREATIVE));
    assertEquals(List.of("player 1.0"), cartHits(new ItemStack(Items.STICK), Game.wrench(), GameType.SURVIVAL));
  }
}
