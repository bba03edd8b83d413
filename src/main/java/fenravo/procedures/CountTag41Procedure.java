/*
 * Returns the entity's killplayer flag. If the capability is absent, the flag is read from a fresh
 * PlayerVariables; a null entity gives false.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import net.minecraft.world.entity.Entity;

public class CountTag41Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// orElse builds a new PlayerVariables only to read the flag from it; nothing is stored on
		// the entity.
		return (entity
				.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
						null)
				.orElse(new FenravoModVariables.PlayerVariables())).killplayer;
	}
}
