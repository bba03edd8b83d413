/*
 * Returns the entity's m_5446_ text as a plain string, or an empty string for a null entity.
 */
package fenravo.procedures;

import net.minecraft.world.entity.Entity;

public class PlayerNameTagProcedure {
	public static String execute(Entity entity) {
		return (entity == null) ? "" : entity.m_5446_().getString();
	}
}
