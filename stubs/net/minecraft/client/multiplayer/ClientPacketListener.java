// Stand-in for the host (Minecraft 1.18.2 client): the client's connection to the server player it plays as.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public record ClientPacketListener(ServerPlayer player) {
	public PlayerInfo m_104949_(UUID id) {
		for (var other : player.f_19853_.m_6907_()) {
			if (other instanceof ServerPlayer serverPlayer && serverPlayer.m_36316_().getId().equals(id))
				return new PlayerInfo(serverPlayer.f_8941_.m_9290_());
		}
		return null;
	}
}
