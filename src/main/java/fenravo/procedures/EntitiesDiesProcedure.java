/*
 * Updates a killer's player variables when a living entity dies to a player. A ServerPlayer victim
 * sets the killer's killplayer and adds one to PLayerKilled. A Zombie victim clears killplayer and
 * adds one to ZombieKilled. Either case then draws randomXP in [0, 2) and may add 15 or 25 to
 * Humanity. The handler passes the victim and the m_7639_ entity of the damage source; the public
 * overload does the same with no event.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntitiesDiesProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// A null event or victim returns before the source is read.
		if (event == null || event.getEntity() == null) {
			return;
		}
		execute(event, event.getEntity(), event.getSource()
				.m_7639_());
	}

	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		// A null source entity ends here, so only deaths credited to some entity are scored.
		if (entity == null || sourceentity == null)
			return;
		// randomXP stays 0 unless a branch draws it. Each branch makes its own draw.
		double randomXP = 0;
		// A player killed by a player sets the killer's killplayer and adds to its PLayerKilled;
		// Humanity changes exactly as for a zombie kill.
		if (entity instanceof ServerPlayer && sourceentity instanceof Player) {
			{
				boolean _setval = true;
				// If the killer lacks the capability, this write is skipped, while later reads
				// fall back to a fresh PlayerVariables.
				sourceentity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).ifPresent(capability -> {
							capability.killplayer = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			// Math.random() is in [0, 1), so randomXP is in [0, 2).
			randomXP = Math
					.random()
					* 2;
			{
				// Each update re-reads the stored value and syncs the killer right away, so
				// PLayerKilled is counted before the Humanity change.
				double _setval = (sourceentity
						.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
								null)
						.orElse(new FenravoModVariables.PlayerVariables())).PLayerKilled
						+ 1;
				sourceentity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).ifPresent(capability -> {
							capability.PLayerKilled = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			// Example: 0.4 adds 15 to Humanity and 1.7 adds 25. Exactly 0 or exactly 1 matches
			// neither range and adds nothing.
			if (randomXP > 0 && randomXP < 1) {
				{
					double _setval = (sourceentity
							.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
									null)
							.orElse(new FenravoModVariables.PlayerVariables())).Humanity
							+ 15;
					sourceentity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).ifPresent(capability -> {
								capability.Humanity = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
				}
			} else if (randomXP > 1 && randomXP < 2) {
				{
					double _setval = (sourceentity
							.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
									null)
							.orElse(new FenravoModVariables.PlayerVariables())).Humanity
							+ 25;
					sourceentity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).ifPresent(capability -> {
								capability.Humanity = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
				}
			}
		}
		// A zombie killed by a player clears the killer's killplayer.
		if (entity instanceof Zombie && sourceentity instanceof Player) {
			{
				// Clearing killplayer here is what turns CountTag41Procedure false and
				// CountTagProcedure true for this killer.
				boolean _setval = false;
				sourceentity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).ifPresent(capability -> {
							capability.killplayer = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			// This is a new draw with the same [0, 2) range as in the player branch.
			randomXP = Math
					.random()
					* 2;
			{
				// ZombieKilled is raised and synced before Humanity changes, the same order as
				// PLayerKilled above.
				double _setval = (sourceentity
						.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
								null)
						.orElse(new FenravoModVariables.PlayerVariables())).ZombieKilled
						+ 1;
				sourceentity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).ifPresent(capability -> {
							capability.ZombieKilled = _setval;
							capability.syncPlayerVariables(sourceentity);
						});
			}
			// Same split as above: 0.3 gives +15, 1.2 gives +25, and exactly 0 or 1 gives nothing.
			if (randomXP > 0 && randomXP < 1) {
				{
					double _setval = (sourceentity
							.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
									null)
							.orElse(new FenravoModVariables.PlayerVariables())).Humanity
							+ 15;
					sourceentity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).ifPresent(capability -> {
								capability.Humanity = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
				}
			} else if (randomXP > 1 && randomXP < 2) {
				{
					// Humanity is re-read here rather than reused, so the +25 builds on any value
					// written since the read above.
					double _setval = (sourceentity
							.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
									null)
							.orElse(new FenravoModVariables.PlayerVariables())).Humanity
							+ 25;
					sourceentity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).ifPresent(capability -> {
								capability.Humanity = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
				}
			}
		}
	}
}
