// Stand-in for Minecraft's Item (with NeoForge's item extension methods): default components built
// from its properties, and the vanilla default answers of the hooks that the mod overrides.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

/**
 * Default components come only from Properties, without the lore, enchantment and repair-cost
 * entries that the game gives every item, and construction runs no component validation.
 */
public class Item implements ItemLike {
  public static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.parse("base_attack_damage");
  public static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.parse("base_attack_speed");
  private final DataComponentMap components;

  public Item(Properties properties) {
    this.components = properties.components;
  }

  @Override
  public Item asItem() { return this; }

  /** The default components, which ModifyDefaultComponentsEvent may still change. */
  public DataComponentMap components() { return components; }

  /**
   * Builds the id on every call, while the game caches it.
   */
  public String getDescriptionId() {
    ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
    return "item." + id.getNamespace() + "." + id.getPath().replace('/', '.');
  }

  public String getDescriptionId(ItemStack stack) { return getDescriptionId(); }

  public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId(stack)); }

  /**
   * Always passes, whereas the game's Item.use starts eating when the stack has a food component.
   */
  public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
    return InteractionResultHolder.pass(player.getItemInHand(hand));
  }

  public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

  public boolean isEnchantable(ItemStack stack) {
    return stack.getMaxStackSize() == 1 && stack.has(DataComponents.MAX_DAMAGE);
  }

  public int getEnchantmentValue() { return 0; }

  public int getEnchantmentValue(ItemStack stack) { return getEnchantmentValue(); }

  public boolean supportsEnchantment(ItemStack stack, Holder<Enchantment> enchantment) {
    return stack.is(Items.ENCHANTED_BOOK) || enchantment.value().isSupportedItem(stack);
  }

  public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }

  public boolean isBarVisible(ItemStack stack) { return stack.isDamaged(); }

  public float getAttackDamageBonus(Entity target, float damage, DamageSource damageSource) { return 0.0F; }

  public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

  public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {}

  public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

  @Override
  public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

  public static class Properties {
    private final DataComponentMap components = new DataComponentMap();
    private final DataComponentPatch.Builder builder = new DataComponentPatch.Builder(components);

    public Properties() {
      builder.set(DataComponents.MAX_STACK_SIZE, 64).set(DataComponents.RARITY, Rarity.COMMON)
          .set(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
    }

    public <T> Properties component(DataComponentType<T> type, T value) {
      builder.set(type, value);
      return this;
    }

    public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }

    /**
     * Nothing rejects a durable item made stackable again, e.g. durability(250).stacksTo(16),
     * which the game refuses with an exception when it builds the item.
     */
    public Properties durability(int maxDamage) {
      return component(DataComponents.MAX_DAMAGE, maxDamage).component(DataComponents.MAX_STACK_SIZE, 1)
          .component(DataComponents.DAMAGE, 0);
    }

    public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }

    public Properties attributes(ItemAttributeModifiers modifiers) {
      return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers);
    }
  }
}
