/*
 * A Create wrench subclass with fixed durability and netherite-axe attack stats that also performs
 * a mace-style falling smash. When a hit lands while the attacker has fallen more than 1.5 blocks
 * and is not elytra-flying, applyMaceHit stores the server player and game time in a weak map. It
 * then halts the fall, plays sounds and knocks nearby entities away. finishMaceAttack later resets
 * fall distance only if that record is at most one tick old. getMaceAttackDamageBonus supplies the
 * extra smash damage.
 */
package com.zaldatec.items;

import com.zaldatec.client.render.ZaldaTecISTER;
import com.zaldatec.combat.FallingSmashMath;
import com.simibubi.create.content.equipment.wrench.WrenchItem;

import java.util.List;
import java.util.WeakHashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZaldaTecItem extends WrenchItem {
  private static final Logger LOG = LoggerFactory.getLogger("ZaldaTec");
  private static final int ENCHANTMENT_VALUE = 19;
  /**
   * With the player's base attack damage of 1, main-hand damage totals 8.
   */
  private static final double NETHERITE_AXE_DAMAGE_MOD = 7.0;
  /**
   * With the player's base attack speed of 4, that gives 1.5.
   */
  private static final double NETHERITE_AXE_SPEED_MOD = -2.5;
  private static final double SMASH_KNOCKBACK_RADIUS = 3.5;
  private static final float SMASH_KNOCKBACK_POWER = 0.7F;
  /**
   * Weak keys let an entry be collected once its entity is no longer referenced elsewhere.
   * Otherwise entries leave only through wasSuccessfulSmash.
   */
  private static final WeakHashMap<LivingEntity, Long> SUCCESSFUL_SMASH_ATTACKERS = new WeakHashMap<>();

  @Override
  public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    LOG.debug("[DEBUG_LOG] ZaldaTecItem.initializeClient: attaching custom BEWLR");
    consumer.accept(new IClientItemExtensions() {
      // One renderer is created per extensions object and returned on every getCustomRenderer
      // call.
      private final BlockEntityWithoutLevelRenderer renderer = new ZaldaTecISTER();

      @Override
      public BlockEntityWithoutLevelRenderer getCustomRenderer() {
        LOG.debug("[DEBUG_LOG] IClientItemExtensions.getCustomRenderer called for Goldstein Wrench");
        return renderer;
      }
    });
  }

  public ZaldaTecItem() {
    super(new Properties()
      .stacksTo(1)
      .durability(2031)
      .attributes(ItemAttributeModifiers.builder()
        .add(
          Attributes.ATTACK_DAMAGE,
          new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, NETHERITE_AXE_DAMAGE_MOD, AttributeModifier.Operation.ADD_VALUE),
          EquipmentSlotGroup.MAINHAND)
        .add(
          Attributes.ATTACK_SPEED,
          new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, NETHERITE_AXE_SPEED_MOD, AttributeModifier.Operation.ADD_VALUE),
          EquipmentSlotGroup.MAINHAND)
        .build()));
  }

  @Override
  public boolean isEnchantable(ItemStack stack) {
    // Once the stack carries any enchantment, it reports itself as not enchantable.
    return super.isEnchantable(stack) && !stack.isEnchanted();
  }

  @Override
  public int getEnchantmentValue() {
    return ENCHANTMENT_VALUE;
  }

  @Override
  public int getEnchantmentValue(ItemStack stack) {
    return ENCHANTMENT_VALUE;
  }

  @Override
  public boolean isBarVisible(ItemStack stack) {
    // The durability bar is never drawn, even though the item has 2031 durability.
    return false;
  }

  @Override
  public float getAttackDamageBonus(Entity target, float damage, DamageSource damageSource) {
    return getMaceAttackDamageBonus(target, damageSource);
  }

  /**
   * Returns 0 unless the direct source is a living entity that passes the trigger. Example with
   * fall distance 6: the bonus is 12 + 2 × (6 − 3) = 18. On the server, the fall-based enchantment
   * value, computed from a base of 0, is multiplied by the fall distance and added. With no such
   * enchantment, the bonus stays 18. On the client the enchantment part is skipped.
   */
  public static float getMaceAttackDamageBonus(Entity target, DamageSource damageSource) {
    if (damageSource.getDirectEntity() instanceof LivingEntity attacker && canFallingSmash(attacker)) {
      float fallDistance = attacker.fallDistance;
      float smashDamage = FallingSmashMath.vanillaSmashBonus(fallDistance);
      if (attacker.level() instanceof ServerLevel serverLevel) {
        smashDamage += EnchantmentHelper.modifyFallBasedDamage(
            serverLevel, attacker.getWeaponItem(), target, damageSource, 0.0F) * fallDistance;
      }
      return smashDamage;
    }
    return 0.0F;
  }

  @Override
  public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    applyMaceHit(target, attacker);
    return true;
  }

  public static void applyMaceHit(LivingEntity target, LivingEntity attacker) {
    if (attacker instanceof ServerPlayer serverPlayer && canFallingSmash(serverPlayer)) {
      ServerLevel serverLevel = (ServerLevel) serverPlayer.level();
      SUCCESSFUL_SMASH_ATTACKERS.put(serverPlayer, serverLevel.getGameTime());
      // If the player already ignores fall damage from an earlier impulse and has an impact
      // position, that position is only lowered to the current one, never raised. Otherwise it is
      // set to the current position.
      if (serverPlayer.isIgnoringFallDamageFromCurrentImpulse()
          && serverPlayer.currentImpulseImpactPos != null) {
        if (serverPlayer.currentImpulseImpactPos.y > serverPlayer.position().y) {
          serverPlayer.currentImpulseImpactPos = serverPlayer.position();
        }
      } else {
        serverPlayer.currentImpulseImpactPos = serverPlayer.position();
      }
      // Fall damage from this impulse is then ignored and vertical velocity is set to 0.01, which
      // stops the descent. The motion packet sends that velocity to the player's client
      // immediately.
      serverPlayer.setIgnoreFallDamageFromCurrentImpulse(true);
      serverPlayer.setDeltaMovement(
          serverPlayer.getDeltaMovement().with(Direction.Axis.Y, 0.01F));
      serverPlayer.connection.send(new ClientboundSetEntityMotionPacket(serverPlayer));

      // Targets on the ground get extra fall particles, plus the heavy sound when the fall exceeds
      // 5 blocks. Airborne targets get the air sound.
      if (target.onGround()) {
        serverPlayer.setSpawnExtraParticlesOnFall(true);
        SoundEvent sound = serverPlayer.fallDistance > 5.0F
            ? SoundEvents.MACE_SMASH_GROUND_HEAVY : SoundEvents.MACE_SMASH_GROUND;
        serverLevel.playSound(null, serverPlayer.getX(), serverPlayer.getY(),
            serverPlayer.getZ(), sound, serverPlayer.getSoundSource(), 1.0F, 1.0F);
      } else {
        serverLevel.playSound(null, serverPlayer.getX(), serverPlayer.getY(),
            serverPlayer.getZ(), SoundEvents.MACE_SMASH_AIR, serverPlayer.getSoundSource(),
            1.0F, 1.0F);
      }

      knockback(serverLevel, serverPlayer, target);
    }
  }

  @Override
  public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    finishMaceAttack(attacker);
  }

  public static void finishMaceAttack(LivingEntity attacker) {
    // Fall distance is reset only when applyMaceHit recorded this attacker within one tick. Hits
    // that did not smash keep their fall distance.
    if (attacker.level() instanceof ServerLevel serverLevel
        && wasSuccessfulSmash(attacker, serverLevel)) {
      attacker.resetFallDistance();
    }
  }

  public static boolean canFallingSmash(LivingEntity attacker) {
    return FallingSmashMath.passesMaceTrigger(attacker.fallDistance, attacker.isFallFlying());
  }

  private static boolean wasSuccessfulSmash(LivingEntity attacker, ServerLevel serverLevel) {
    // remove consumes the entry, so each recorded smash resets fall distance at most once. For a
    // hit recorded at tick 100, a check at 101 passes and one at 102 fails.
    Long gameTime = SUCCESSFUL_SMASH_ATTACKERS.remove(attacker);
    return gameTime != null && serverLevel.getGameTime() - gameTime <= 1L;
  }

  private static void knockback(Level level, Player player, Entity hitEntity) {
    level.levelEvent(2013, hitEntity.getOnPos(), 750);
    // Candidates come from the hit entity's box inflated by 3.5. The predicate then limits them to
    // a 3.5-block sphere around the hit entity and drops the attacker, the target, spectators,
    // allies, the player's own tamed animals and marker armour stands.
    List<LivingEntity> entities = level.getEntitiesOfClass(
        LivingEntity.class,
        hitEntity.getBoundingBox().inflate(SMASH_KNOCKBACK_RADIUS),
        knockbackPredicate(player, hitEntity));

    for (LivingEntity entity : entities) {
      Vec3 offset = entity.position().subtract(hitEntity.position());
      double knockbackPower = getKnockbackPower(player, entity, offset);
      Vec3 knockback = offset.normalize().scale(knockbackPower);
      // Entities whose power is 0 or less are skipped, for example at the sphere's edge or with
      // full knockback resistance. The vertical push is always 0.7, whatever the distance. Players
      // are also sent a motion packet for the push.
      if (knockbackPower > 0.0) {
        entity.push(knockback.x, SMASH_KNOCKBACK_POWER, knockback.z);
        if (entity instanceof ServerPlayer serverPlayer) {
          serverPlayer.connection.send(new ClientboundSetEntityMotionPacket(serverPlayer));
        }
      }
    }
  }

  private static Predicate<LivingEntity> knockbackPredicate(Player player, Entity hitEntity) {
    return entity -> {
      boolean tameOwnedByPlayer = entity instanceof TamableAnimal tamableAnimal
          && tamableAnimal.isTame() && player.getUUID().equals(tamableAnimal.getOwnerUUID());
      boolean markerArmorStand = entity instanceof ArmorStand armorStand && armorStand.isMarker();
      return !entity.isSpectator()
          && entity != player
          && entity != hitEntity
          && !player.isAlliedTo(entity)
          && !tameOwnedByPlayer
          && !markerArmorStand
          && hitEntity.distanceToSqr(entity) <= SMASH_KNOCKBACK_RADIUS * SMASH_KNOCKBACK_RADIUS;
    };
  }

  private static double getKnockbackPower(Player player, LivingEntity entity, Vec3 offset) {
    // Example: an entity 1.5 blocks away, a fall distance of 6 and no resistance give (3.5 − 1.5)
    // × 0.7 × 2 × 1 = 2.8 as the horizontal scale.
    return ((SMASH_KNOCKBACK_RADIUS - offset.length())
        * SMASH_KNOCKBACK_POWER
        * (player.fallDistance > 5.0F ? 2.0 : 1.0)
        * (1.0 - entity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE)));
  }
}
