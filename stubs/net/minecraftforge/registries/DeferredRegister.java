// Stand-in for the host (Forge 40): entries made and registered, in order, when their registry event fires.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		ResourceLocation id = new ResourceLocation(modid, name);
		// Forge refuses entries added after the Register event has fired; this stub accepts them,
		// and they are made only if the event fires again.
		if (entries.putIfAbsent(id, supplier) != null)
			throw new IllegalArgumentException("Duplicate registration " + name);
		return new RegistryObject<>(id, registry);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void register(IEventBus bus) {
		bus.addGenericListener(registry.getRegistrySuperType(), EventPriority.NORMAL, false, (Class) RegistryEvent.Register.class,
				event -> entries.forEach((id, supplier) -> registry.register((T) ((ForgeRegistryEntry) supplier.get()).setRegistryName(id))));
	}
}
