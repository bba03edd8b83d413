/*
 * Shows ZombieKilled as a whole number via DecimalFormat "##" (half-even rounding, so 3.5 gives
 * "4"); a null entity yields an empty string.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class StatusTag2Procedure {
	public static String execute(Entity entity) {
		return (entity == null) ? ""
				: new DecimalFormat("##").format((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).ZombieKilled);
	}
}
