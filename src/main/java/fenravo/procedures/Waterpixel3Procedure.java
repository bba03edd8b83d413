/*
 * Returns true when the entity's water is at least 30, so 30 gives true and 29.995 false; null
 * gives false.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import net.minecraft.world.entity.Entity;

public class Waterpixel3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FenravoModVariables.PlayerVariables())).water >= 30;
	}
}
