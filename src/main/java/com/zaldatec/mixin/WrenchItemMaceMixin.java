/*
 * Merges overrides into Create's WrenchItem, so they reach every WrenchItem instance. The two
 * enchantment checks refuse enchanting for items that CreateCompat.isCreateWrench accepts and
 * defer to Item's defaults for any other. The three attack hooks forward to ZaldaTecItem's static
 * mace helpers: the damage bonus during the attack, then the hit, then the post-hit step.
 */
package com.zaldatec.mixin;

import com.zaldatec.compat.create.CreateCompat;
import com.zaldatec.items.ZaldaTecItem;
import com.simibubi.create.content.equipment.wrench.WrenchItem;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(WrenchItem.class)
public abstract class WrenchItemMaceMixin extends Item {

    /**
     * Exists only so the class compiles as an Item subclass.
     */
    protected WrenchItemMaceMixin(Properties properties) {
        super(properties);
    }

    @Override
    public boolean supportsEnchantment(ItemStack stack, Holder<Enchantment> enchantment) {
        // Returning false before super means no enchantment is accepted for an accepted wrench,
        // whatever the enchantment.
        if (CreateCompat.isCreateWrench(stack.getItem())) return false;
        return super.supportsEnchantment(stack, enchantment);
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        if (CreateCompat.isCreateWrench(stack.getItem())) return false;
        return super.isBookEnchantable(stack, book);
    }

    /**
     * The incoming base damage is ignored, and the bonus depends only on the target and the damage
     * source.
     */
    public float getAttackDamageBonus(Entity target, float damage, DamageSource damageSource) {
        return ZaldaTecItem.getMaceAttackDamageBonus(target, damageSource);
    }

    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        ZaldaTecItem.applyMaceHit(target, attacker);
        // The hit is always reported as landed.
        return true;
    }

    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        ZaldaTecItem.finishMaceAttack(attacker);
    }
}
