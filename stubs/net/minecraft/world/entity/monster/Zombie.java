// Stand-in for the host (Minecraft 1.18.2): a zombie, adult unless made a baby.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
	private boolean baby;

	public Zombie(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
	}

	public Zombie(Level level) {
		this(EntityType.f_20501_, level);
	}

	public boolean m_6162_() {
		return baby;
	}

	public void m_6863_(boolean baby) {
		this.baby = baby;
	}
}
