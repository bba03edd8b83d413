// Stand-in for the host (Minecraft 1.18.2): a player on the server.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

	/**
	 * Needs no server here, unlike Minecraft's constructor.
	 */
	public ServerPlayer(ServerLevel level, GameProfile gameProfile) {
		super(level, gameProfile);
	}

	@Override
	public boolean m_5833_() {
		return f_8941_.m_9290_() == GameType.SPECTATOR;
	}

	@Override
	public boolean m_7500_() {
		return f_8941_.m_9290_() == GameType.CREATIVE;
	}
}
