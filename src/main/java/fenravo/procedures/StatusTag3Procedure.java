/*
 * Renders blood through DecimalFormat "##", so 11999.6 shows "12000"; returns an empty string for
 * a null entity.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class StatusTag3Procedure {
	public static String execute(Entity entity) {
		return (entity == null) ? ""
				: new DecimalFormat("##").format((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).blood);
	}
}
