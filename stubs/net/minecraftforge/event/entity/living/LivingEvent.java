// Stand-in for the host (Forge 40): an event about a living entity.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
	public LivingEvent(LivingEntity entity) {
		super(entity);
	}

	public static class LivingUpdateEvent extends LivingEvent {
		public LivingUpdateEvent(LivingEntity entity) {
			super(entity);
		}
	}
}
