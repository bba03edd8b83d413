// Stand-in for the host (Forge 40): the spawn message a client entity factory is handed.
package net.minecraftforge.network;

public class PlayMessages {
	public static class SpawnEntity {
	}
}
