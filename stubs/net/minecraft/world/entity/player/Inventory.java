// Stand-in for the host (Minecraft 1.18.2): a player's inventory; the stand-in saves nothing, so a change
// needs no mark.
package net.minecraft.world.entity.player;

public class Inventory {
	public void m_6596_() {
	}
}
