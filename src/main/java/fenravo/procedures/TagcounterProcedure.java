/*
 * Formats water with pattern "##.##", keeping up to two decimals with half-even rounding: 109.456
 * shows "109.46", and 110 shows "110".
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class TagcounterProcedure {
	public static String execute(Entity entity) {
		return (entity == null) ? ""
				: new DecimalFormat("##.##").format((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).water);
	}
}
