/*
 * Renders Humanity as a whole number with pattern "##", e.g. 4500.4 shows "4500"; null gives an
 * empty string.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class StatusTag4Procedure {
	public static String execute(Entity entity) {
		return (entity == null) ? ""
				: new DecimalFormat("##").format((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).Humanity);
	}
}
