// Stand-in for Minecraft's Player: inventory, game mode, the mace impulse fields, and the attack that
// asks the held item for its bonus, then calls hurtEnemy and postHurtEnemy.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

/**
 * Attacks skip the game's attack cooldown, critical hits, sweeping, knockback and enchantment
 * damage.
 */
public abstract class Player extends LivingEntity {
  private final Inventory inventory = new Inventory(this);
  protected GameType gameMode = GameType.SURVIVAL;
  private boolean ignoreFallDamageFromCurrentImpulse;
  private boolean spawnExtraParticlesOnFall;
  public Vec3 currentImpulseImpactPos;

  protected Player(Level level) {
    super(level);
    baseValues.put(Attributes.ATTACK_DAMAGE, 1.0);
  }

  public Inventory getInventory() { return inventory; }

  public boolean isCreative() { return gameMode == GameType.CREATIVE; }

  @Override
  public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

  public void startFallFlying() { setFallFlying(true); }

  public boolean isIgnoringFallDamageFromCurrentImpulse() { return ignoreFallDamageFromCurrentImpulse; }

  public void setIgnoreFallDamageFromCurrentImpulse(boolean ignore) { ignoreFallDamageFromCurrentImpulse = ignore; }

  public void setSpawnExtraParticlesOnFall(boolean spawn) { spawnExtraParticlesOnFall = spawn; }

  @Override
  public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

  /** Drops the stack at the player's feet. */
  public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
    // The game instead spawns the item just below eye height and throws it forward.
    ItemEntity entity = new ItemEntity(level(), getX(), getY(), getZ(), stack);
    level().addFreshEntity(entity);
    return entity;
  }

  /** A melee attack as the game runs it; the attack event may cancel it. */
  public void attack(Entity target) {
    if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()) return;
    ItemStack weapon = getWeaponItem();
    var source = damageSources().playerAttack(this);
    float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
    damage += weapon.getItem().getAttackDamageBonus(target, damage, source);
    // Calls the item hooks directly rather than through ItemStack, so no item-used statistic is
    // awarded as the game does.
    if (target.hurt(source, damage) && target instanceof LivingEntity living
        && weapon.getItem().hurtEnemy(weapon, living, this)) {
      weapon.getItem().postHurtEnemy(weapon, living, this);
    }
  }
}
