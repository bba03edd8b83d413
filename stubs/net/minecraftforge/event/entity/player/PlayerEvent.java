// Stand-in for the host (Forge 40): an event about a player.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
	private final Player player;

	public PlayerEvent(Player player) {
		super(player);
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public static class PlayerRespawnEvent extends PlayerEvent {
		/**
		 * The endConquered flag is dropped here, while Forge keeps it for isEndConquered.
		 */
		public PlayerRespawnEvent(Player player, boolean endConquered) {
			super(player);
		}
	}
}
