/*
 * True when Humanity is strictly between 5000 and 9000. Across the three tag checks, 1000 or less,
 * exactly 5000, and 9000 up to below 10000 match no tag.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import net.minecraft.world.entity.Entity;

public class TagHeroProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FenravoModVariables.PlayerVariables())).Humanity > 5000
				&& (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).Humanity < 9000;
	}
}
