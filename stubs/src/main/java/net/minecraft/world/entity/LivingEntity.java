// Stand-in for Minecraft's LivingEntity: health, held items and attribute values (base plus the
// main-hand item's additive modifiers).
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

/**
 * Health starts at 20 and has no maximum and no death.
 */
public abstract class LivingEntity extends Entity {
  private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
  protected final Map<Holder<Attribute>, Double> baseValues = new HashMap<>();
  private float health = 20.0F;
  private boolean fallFlying;

  protected LivingEntity(Level level) {
    super(level);
  }

  public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }

  public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

  public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

  public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

  public ItemStack getWeaponItem() { return getMainHandItem(); }

  /**
   * Sums only the main hand's additive modifiers onto the base, while the game's attribute map
   * also applies multiplying operations and other equipment.
   */
  public double getAttributeValue(Holder<Attribute> attribute) {
    double value = baseValues.getOrDefault(attribute, attribute.value().defaultValue());
    ItemAttributeModifiers modifiers = getMainHandItem().getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
    for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
      if (entry.attribute() == attribute && entry.slot() != EquipmentSlotGroup.OFFHAND
          && entry.modifier().operation() == AttributeModifier.Operation.ADD_VALUE) {
        value += entry.modifier().amount();
      }
    }
    return value;
  }

  public boolean isFallFlying() { return fallFlying; }

  protected void setFallFlying(boolean fallFlying) { this.fallFlying = fallFlying; }

  public float getHealth() { return health; }

  @Override
  public boolean hurt(DamageSource source, float amount) {
    // Always returns true, even past zero health, while the game's hurt also applies armour and
    // invulnerability time.
    health -= amount;
    return true;
  }
}
