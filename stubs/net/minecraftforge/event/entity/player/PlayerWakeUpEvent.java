// Stand-in for the host (Forge 40): a player wakes up from a bed: woken by the server (the night has passed)
// or leaving it, which the server must be told of.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerWakeUpEvent extends PlayerEvent {
	private final boolean updateWorld;

	public PlayerWakeUpEvent(Player player, boolean wakeImmediately, boolean updateWorld) {
		super(player);
		this.updateWorld = updateWorld;
	}

	/** False when the server woke the player itself, as it does once the night has passed. */
	public boolean updateWorld() {
		return updateWorld;
	}
}
