// Stand-in for the host (Forge 40): a mob spawns; SpecialSpawn comes before its own spawn setup.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingSpawnEvent extends LivingEvent {
	public LivingSpawnEvent(Mob entity, LevelAccessor world) {
		super(entity);
	}

	@Cancelable
	public static class SpecialSpawn extends LivingSpawnEvent {
		public SpecialSpawn(Mob entity, LevelAccessor world) {
			super(entity, world);
		}
	}
}
