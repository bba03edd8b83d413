// Stand-in for the host (Forge 40): an entity is about to join a level; canceling keeps it out.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EntityJoinWorldEvent extends EntityEvent {
	public EntityJoinWorldEvent(Entity entity, Level world) {
		super(entity);
	}
}
