// Stand-in for Minecraft's DamageSource: a kind, the direct entity and the entity responsible.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String getMsgId, Entity getDirectEntity, Entity getEntity) {}
