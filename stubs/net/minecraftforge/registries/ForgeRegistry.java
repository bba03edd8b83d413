// Stand-in for the host (Forge 40): a registry kept in registration order; a name is taken once.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final Class<V> superType;
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	ForgeRegistry(Class<?> superType) {
		this.superType = (Class<V>) superType;
	}

	@Override
	public void register(V value) {
		ResourceLocation name = ((ForgeRegistryEntry<?>) value).getRegistryName();
		if (name == null)
			throw new IllegalArgumentException("Can't register an entry without a registry name: " + value);
		if (entries.putIfAbsent(name, value) != null)
			throw new IllegalArgumentException("Duplicate registration " + name);
	}

	@Override
	public V getValue(ResourceLocation key) {
		// A missing key gives null here; Forge's defaulted registries, such as blocks, return
		// their default entry.
		return entries.get(key);
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		return entries.keySet();
	}

	@Override
	public Class<V> getRegistrySuperType() {
		return superType;
	}
}
