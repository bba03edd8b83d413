// Stand-in for the host (Minecraft 1.18.2): the registry keys the mod names.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public abstract class Registry<T> {
	public static final ResourceKey<Registry<EntityType<?>>> f_122903_ = new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation("entity_type"));
}
