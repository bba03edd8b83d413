/*
 * True when Humanity is strictly between 1000 and 5000, so both 1000 and 5000 return false; a null
 * entity also returns false.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import net.minecraft.world.entity.Entity;

public class TagSurvivorProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FenravoModVariables.PlayerVariables())).Humanity > 1000
				&& (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).Humanity < 5000;
	}
}
