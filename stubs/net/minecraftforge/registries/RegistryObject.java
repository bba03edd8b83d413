// Stand-in for the host (Forge 40): a registry entry looked up by name once its registry is filled.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation id;
	private final IForgeRegistry<?> registry;

	RegistryObject(ResourceLocation id, IForgeRegistry<?> registry) {
		this.id = id;
		this.registry = registry;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		Object value = registry.getValue(id);
		if (value == null)
			throw new NullPointerException("Registry Object not present: " + id);
		return (T) value;
	}

	public ResourceLocation getId() {
		return id;
	}
}
