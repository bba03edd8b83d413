// Stand-in for the host (Minecraft 1.18.2 client): a tab-list entry.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public record PlayerInfo(GameType m_105325_) {
}
