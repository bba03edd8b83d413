// Stand-in for the host (Minecraft 1.18.2): game modes.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
