// Stand-in for the host (Minecraft 1.18.2 client): the client's own player, joined to a server player
// through its connection, which gives its game mode.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class LocalPlayer extends Player {
	public final ClientPacketListener f_108617_;

	public LocalPlayer(ClientLevel level, ClientPacketListener connection) {
		super(level, connection.player().m_36316_());
		this.f_108617_ = connection;
	}

	private boolean hasGameMode(GameType gameType) {
		PlayerInfo info = f_108617_.m_104949_(m_36316_().getId());
		return info != null && info.m_105325_() == gameType;
	}

	@Override
	public boolean m_5833_() {
		return hasGameMode(GameType.SPECTATOR);
	}

	@Override
	public boolean m_7500_() {
		return hasGameMode(GameType.CREATIVE);
	}
}
