// Stand-in for the host (Minecraft 1.18.2): a player's inventory; it counts its changes.
package net.minecraft.world.entity.player;

public class Inventory {
	private int timesChanged;

	public void m_6596_() {
		timesChanged++;
	}

	public int m_36072_() {
		return timesChanged;
	}
}
