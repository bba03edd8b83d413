// Stand-in for the host (Forge 40): a spawn egg; using it on the server makes its entity at the user's block.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {
	private final Supplier<? extends EntityType<? extends Mob>> type;

	public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.type = type;
	}

	/**
	 * Unlike Minecraft, this stub skips the fluid ray trace, spawns at the player's own block and
	 * never shrinks the stack.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (!level.m_5776_()) {
			Entity entity = type.get().m_20615_(level);
			entity.m_20035_(player.m_142538_(), player.m_146908_(), 0);
			level.m_7967_(entity);
		}
		return new InteractionResultHolder<>(InteractionResult.m_19078_(level.m_5776_()), stack);
	}
}
