/*
 * Formats the PLayerKilled value with pattern "##", rounding half-even to a whole number, so 2.5
 * shows "2"; a null entity gives an empty string.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class StatusTag1Procedure {
	public static String execute(Entity entity) {
		return (entity == null) ? ""
				: new DecimalFormat("##").format((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).PLayerKilled);
	}
}
