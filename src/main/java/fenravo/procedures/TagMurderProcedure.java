/*
 * True for Humanity of 10000 or more, the only one of the three tag checks with an inclusive
 * bound.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import net.minecraft.world.entity.Entity;

public class TagMurderProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FenravoModVariables.PlayerVariables())).Humanity >= 10000;
	}
}
