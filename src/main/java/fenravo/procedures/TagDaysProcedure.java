/*
 * Renders Days as a rounded whole number through DecimalFormat "##", e.g. 6.5 shows "6"; null
 * gives an empty string.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class TagDaysProcedure {
	public static String execute(Entity entity) {
		return (entity == null) ? ""
				: new DecimalFormat("##").format((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).Days);
	}
}
