/*
 * Builds two sound events in a static map keyed by their resource location and registers each one,
 * named by that same key, when the sound registry event fires on the mod bus.
 */
package fenravo.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FenravoModSounds {
	/**
	 * A HashMap, so registration order need not match the order of the puts, and putting the same
	 * key twice keeps only the last event.
	 */
	public static Map<ResourceLocation, SoundEvent> REGISTRY = new HashMap<>();
	static {
		REGISTRY.put(new ResourceLocation("fenravo", "thewalkingdeadsong"),
				new SoundEvent(new ResourceLocation("fenravo", "thewalkingdeadsong")));
		REGISTRY.put(new ResourceLocation("fenravo", "motosound"),
				new SoundEvent(new ResourceLocation("fenravo", "motosound")));
	}

	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		for (Map.Entry<ResourceLocation, SoundEvent> sound : REGISTRY.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}
}
