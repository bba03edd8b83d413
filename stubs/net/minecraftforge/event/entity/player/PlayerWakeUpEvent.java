// Stand-in for the host (Forge 40): a player wakes up from a bed.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerWakeUpEvent extends PlayerEvent {
	public PlayerWakeUpEvent(Player player, boolean wakeImmediately, boolean updateWorld) {
		super(player);
	}
}
