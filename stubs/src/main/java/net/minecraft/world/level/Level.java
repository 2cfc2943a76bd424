// Stand-in for Minecraft's Level: its entities, block states, game time, and the sounds and level
// events it was asked to play (kept in order).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {
  public final boolean isClientSide;
  public final List<Entity> entities = new ArrayList<>();
  public final List<SoundEvent> playedSounds = new ArrayList<>();
  public final List<String> levelEvents = new ArrayList<>();
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final DamageSources damageSources = new DamageSources();
  protected long gameTime;

  public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

  public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

  /** Entities of the class whose boxes meet the area and that pass the filter. */
  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
    List<T> found = new ArrayList<>();
    for (Entity entity : entities) {
      if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(area)
          && filter.test(type.cast(entity))) {
        found.add(type.cast(entity));
      }
    }
    return found;
  }

  public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }

  /**
   * Flags are ignored and true always comes back, unlike Minecraft, which gives false for a
   * position outside the world or an unchanged state.
   */
  public boolean setBlock(BlockPos pos, BlockState state, int flags) {
    blocks.put(pos, state);
    return true;
  }

  public long getGameTime() { return gameTime; }

  public DamageSources damageSources() { return damageSources; }

  public HolderLookup.Provider registryAccess() { return HolderLookup.Provider.REGISTRIES; }

  /**
   * Only the sound is kept; position, volume, pitch and the excluded player are dropped.
   */
  public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    playedSounds.add(sound);
  }

  public void levelEvent(int type, BlockPos pos, int data) {
    levelEvents.add(type + " " + pos + " " + data);
  }
}
