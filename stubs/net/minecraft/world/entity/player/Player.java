// Stand-in for the host (Minecraft 1.18.2): a player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory();

	protected Player(Level level, GameProfile gameProfile) {
		super(EntityType.f_20532_, level);
		this.gameProfile = gameProfile;
	}

	public GameProfile m_36316_() {
		return gameProfile;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	@Override
	public Component m_5446_() {
		return new TextComponent(gameProfile.getName());
	}

	/**
	 * Goes straight to the entity's m_6096_, without the game's spectator check, interact event or
	 * held-item fallback.
	 */
	public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
		return entity.m_6096_(this, hand);
	}

	public abstract boolean m_5833_();

	public abstract boolean m_7500_();
}
