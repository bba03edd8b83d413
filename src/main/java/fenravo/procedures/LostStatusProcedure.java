/*
 * Resets a player's capability values on each respawn and whenever execute(Entity) is called.
 * Three counters go to zero, blood to 12000, water to 110, Days to 0 and killplayer to false. Each
 * field gets its own ifPresent block with its own syncPlayerVariables call, so one reset syncs
 * seven times. Without the capability, reads fall back to a fresh PlayerVariables and the
 * ifPresent writes do nothing.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LostStatusProcedure {
	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		// The event is passed along, but the private overload never reads it.
		execute(event, event.getPlayer());
	}

	public static void execute(Entity entity) {
		// Same effect as a respawn, for callers that have no event.
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		// Null and non-Player entities are left untouched.
		if (entity == null)
			return;
		if (entity instanceof Player) {
			// A value minus itself is 0 for any finite value, e.g. 37 - 37; NaN or infinity gives
			// NaN instead.
			double _setval = (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FenravoModVariables.PlayerVariables())).PLayerKilled
					- (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new FenravoModVariables.PlayerVariables())).PLayerKilled;
			entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.PLayerKilled = _setval;
						capability.syncPlayerVariables(entity);
					});
			// ZombieKilled and Humanity are zeroed the same way below.
			double _setval1 = (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FenravoModVariables.PlayerVariables())).ZombieKilled
					- (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new FenravoModVariables.PlayerVariables())).ZombieKilled;
			entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.ZombieKilled = _setval1;
						capability.syncPlayerVariables(entity);
					});
			double _setval2 = (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FenravoModVariables.PlayerVariables())).Humanity
					- (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new FenravoModVariables.PlayerVariables())).Humanity;
			entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.Humanity = _setval2;
						capability.syncPlayerVariables(entity);
					});
			// 12000 is also the level at or above which MoreBloodProcedure stops adding blood.
			double _setval3 = 12000;
			entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.blood = _setval3;
						capability.syncPlayerVariables(entity);
					});
			double _setval4 = 110;
			entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.water = _setval4;
						capability.syncPlayerVariables(entity);
					});
			double _setval5 = 0;
			entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.Days = _setval5;
						capability.syncPlayerVariables(entity);
					});
			boolean _setval6 = false;
			entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.killplayer = _setval6;
						capability.syncPlayerVariables(entity);
					});
		}
	}
}
