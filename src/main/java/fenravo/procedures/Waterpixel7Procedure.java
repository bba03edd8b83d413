/*
 * Returns true when the entity's player-variables capability has water of at least 70; a null
 * entity gives false, and a missing capability falls back to a fresh PlayerVariables.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import net.minecraft.world.entity.Entity;

public class Waterpixel7Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FenravoModVariables.PlayerVariables())).water >= 70;
	}
}
