// Stand-in for the host (Forge 40): hands out the one capability of each type.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
	private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

	public static <T> Capability<T> get(CapabilityToken<T> token) {
		return get(token.getType());
	}

	@SuppressWarnings("unchecked")
	static synchronized <T> Capability<T> get(String name) {
		return (Capability<T>) CAPABILITIES.computeIfAbsent(name, key -> new Capability<>());
	}
}
