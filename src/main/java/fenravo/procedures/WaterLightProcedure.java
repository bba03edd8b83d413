/*
 * Tests whether the entity's water lies inside any of ten narrow open windows, each just above a
 * multiple of ten from 10 to 100, and returns false otherwise or for a null entity. Every
 * comparison fetches the capability again and falls back to a fresh PlayerVariables when it is
 * absent.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import net.minecraft.world.entity.Entity;

public class WaterLightProcedure {
	/**
	 * Each window is (n, n + 0.01). For n = 60, a value of 60.005 gives true, while 60 itself and
	 * 60.01 give false. At the survival drain of 0.005 per tick in WaterProcedureProcedure, a
	 * falling value stays in one window for about two ticks.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The ten terms are OR-ed and short-circuit, so evaluation stops at the first window that
		// matches; a value such as 105 or 5 matches none.
		return (((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FenravoModVariables.PlayerVariables())).water > 100
				&& (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).water < 100.01)
				|| ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).water > 90
						&& (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FenravoModVariables.PlayerVariables())).water < 90.01)
				|| ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).water > 80
						&& (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FenravoModVariables.PlayerVariables())).water < 80.01)
				|| ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).water > 70
						&& (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FenravoModVariables.PlayerVariables())).water < 70.01)
				|| ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).water > 60
						&& (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FenravoModVariables.PlayerVariables())).water < 60.01)
				|| ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).water > 50
						&& (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FenravoModVariables.PlayerVariables())).water < 50.01)
				|| ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).water > 40
						&& (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FenravoModVariables.PlayerVariables())).water < 40.01)
				|| ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).water > 30
						&& (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FenravoModVariables.PlayerVariables())).water < 30.01)
				|| ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).water > 20
						&& (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FenravoModVariables.PlayerVariables())).water < 20.01)
				|| ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FenravoModVariables.PlayerVariables())).water > 10
						&& (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FenravoModVariables.PlayerVariables())).water < 10.01));
	}
}
