// Stand-in for Minecraft's ServerPlayer: a player on the server with a connection that keeps what is sent.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
  public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();

  public ServerPlayer(ServerLevel level) { super(level); }

  public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
}
