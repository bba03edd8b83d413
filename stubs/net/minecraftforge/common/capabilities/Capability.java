// Stand-in for the host (Forge 40): a capability, one for each type, registered by RegisterCapabilitiesEvent.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	private final String name;
	boolean registered;

	Capability(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isRegistered() {
		return registered;
	}
}
