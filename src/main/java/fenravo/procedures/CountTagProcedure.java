/*
 * Returns the negation of the entity's killplayer flag. A null entity gives false here too, so
 * this is not an exact opposite of CountTag41Procedure.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import net.minecraft.world.entity.Entity;

public class CountTagProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity
				.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY,
						null)
				.orElse(new FenravoModVariables.PlayerVariables())).killplayer;
	}
}
