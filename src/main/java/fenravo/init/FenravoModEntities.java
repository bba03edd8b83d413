/*
 * Declares the motorcycle entity type, defers its construction until the entity registry fires,
 * runs the entity's own init during common setup and supplies its attribute set; the renderer and
 * the spawn egg elsewhere reach the type through MOTOCYCLE_1.
 */
package fenravo.init;

import fenravo.entity.Motocycle1Entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FenravoModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, "fenravo");
	public static final RegistryObject<EntityType<Motocycle1Entity>> MOTOCYCLE_1 = register("motocycle_1",
			EntityType.Builder.<Motocycle1Entity>m_20704_(Motocycle1Entity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(Motocycle1Entity::new)

					.m_20699_(0.6f, 1f));

	/**
	 * The builder is made at class load, but m_20712_ is called with the same name only inside the
	 * supplier, so the type itself is built once, during registration.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs Motocycle1Entity.init on the main thread after the parallel setup stage
		// rather than on a worker thread.
		event.enqueueWork(() -> {
			Motocycle1Entity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(MOTOCYCLE_1.get(), Motocycle1Entity.createAttributes().m_22265_());
	}
}
