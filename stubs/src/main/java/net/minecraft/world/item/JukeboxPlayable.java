// Stand-in for Minecraft's JukeboxPlayable component: the song a disc plays.
package net.minecraft.world.item;

public record JukeboxPlayable(EitherHolder<JukeboxSong> song, boolean showInTooltip) {}
