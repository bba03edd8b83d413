/*
 * Cancels the world join of hostile mobs. These are Monster and Slime instances and entities in
 * any of three craftingdeadsurvival zombie tags, unless the entity is a Zombie whose m_6162_ is
 * false. Only a cancelable event can be cancelled, so the public execute, which passes no event,
 * has no effect.
 */
package fenravo.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DespawnmobsProcedure {
	@SubscribeEvent
	public static void onEntityJoin(EntityJoinWorldEvent event) {
		// Every joining entity is passed through the filter. The event is handed on so that it can
		// be cancelled.
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		// A null entity ends here, before any type or tag test.
		if (entity == null)
			return;
		// Hostile mobs are kept out of the world, except adult zombies
		if ((entity instanceof Monster || entity instanceof Slime || entity.m_6095_()
				.m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("craftingdeadsurvival:weak_zombie"))) || entity.m_6095_()
						.m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("craftingdeadsurvival:fast_zombie"))) || entity.m_6095_()
								.m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("craftingdeadsurvival:tank_zombie")))) && ((!(entity instanceof Zombie)
										|| (entity instanceof Zombie _zombie && _zombie
												.m_6162_())))) {
			// Example: a Slime, or a Zombie with m_6162_ true, reaches this point, and a
			// cancelable join event is cancelled, so the entity never enters the world.
			if ((event != null && event.isCancelable())) {
				event.setCanceled(true);
			}
		}
	}
}
