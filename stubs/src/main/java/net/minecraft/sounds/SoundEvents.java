// Stand-in for Minecraft's SoundEvents: the mace sounds.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Created directly, whereas the game registers each of its sound events.
 */
public final class SoundEvents {
  public static final SoundEvent MACE_SMASH_AIR = SoundEvent.createVariableRangeEvent(ResourceLocation.parse("item.mace.smash_air"));
  public static final SoundEvent MACE_SMASH_GROUND = SoundEvent.createVariableRangeEvent(ResourceLocation.parse("item.mace.smash_ground"));
  public static final SoundEvent MACE_SMASH_GROUND_HEAVY = SoundEvent.createVariableRangeEvent(ResourceLocation.parse("item.mace.smash_ground_heavy"));

  private SoundEvents() {}
}
