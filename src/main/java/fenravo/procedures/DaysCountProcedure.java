/*
 * Counts nights slept for players. When a player wakes with updateWorld false, the player's Days
 * value rises by one and timeDays goes back to 0. The public execute does the same with no event,
 * and both paths reach the private execute. Each value is written through the capability and
 * synced right after its own write, Days first.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DaysCountProcedure {
	@SubscribeEvent
	public static void onEntityEndSleep(PlayerWakeUpEvent event) {
		// Only the wake-up that the server gives once the night has passed counts; leaving the bed
		// asks the server to update.
		if (!event.updateWorld())
			execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Non-player entities are ignored, so only player variables ever change here.
		if (entity instanceof Player) {
			{
				// Days is read before it is written. Without the capability the read falls back to
				// a fresh PlayerVariables, and the ifPresent write below does nothing.
				double _setval = (entity
						.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
								null)
						.orElse(new FenravoModVariables.PlayerVariables())).Days
						+ 1;
				entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).ifPresent(capability -> {
							capability.Days = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// timeDays restarts at 0 after each counted night, after Days has already been
				// raised and synced.
				double _setval = 0;
				entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).ifPresent(capability -> {
							capability.timeDays = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
	}
}
