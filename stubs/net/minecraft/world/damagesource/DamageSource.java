// Stand-in for the host (Minecraft 1.18.2): where damage comes from, and the entity behind it if any.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
	public static final DamageSource f_19318_ = new DamageSource("generic", null);
	private final String msgId;
	private final Entity entity;

	private DamageSource(String msgId, Entity entity) {
		this.msgId = msgId;
		this.entity = entity;
	}

	public static DamageSource m_19344_(Player player) {
		return new DamageSource("player", player);
	}

	public Entity m_7639_() {
		return entity;
	}

	@Override
	public String toString() {
		return msgId;
	}
}
