// Stand-in for the host (Minecraft 1.18.2): a server player's game mode, survival to begin with.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	private GameType gameModeForPlayer = GameType.SURVIVAL;

	public GameType m_9290_() {
		return gameModeForPlayer;
	}

	public boolean m_143473_(GameType gameType) {
		boolean changed = gameType != gameModeForPlayer;
		gameModeForPlayer = gameType;
		return changed;
	}
}
