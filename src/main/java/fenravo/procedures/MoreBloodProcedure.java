/*
 * Adds 1000 blood when the stored value is below 12000, then replaces the entity's main-hand item
 * with a new one-item Blocks.f_50016_ stack. At 12000 or more nothing changes, including the hand.
 */
package fenravo.procedures;

import fenravo.network.FenravoModVariables;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class MoreBloodProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The limit is checked before adding, so 11500 becomes 12500.
		if ((entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FenravoModVariables.PlayerVariables())).blood < 12000) {
			double _setval = (entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FenravoModVariables.PlayerVariables())).blood + 1000;
			entity.getCapability(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.blood = _setval;
						capability.syncPlayerVariables(entity);
					});
			if (entity instanceof LivingEntity _live) {
				ItemStack _setstack = new ItemStack(Blocks.f_50016_);
				_setstack.m_41764_(1);
				_live.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				// Only players also get m_6596_ on their inventory after the swap.
				if (_live instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
		}
	}
}
