// Stand-in for the host (Minecraft 1.18.2 client): the registered model layers and renderer factories,
// and the renderers built from them once the client has set up.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
	public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new HashMap<>();
	public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

	public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		PROVIDERS.put(type, provider);
	}

	public static void createEntityRenderers() {
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(LAYERS);
		PROVIDERS.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
	}
}
