// Stand-in for the host (Forge 40): a capability, one for each type, registered by RegisterCapabilitiesEvent.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	boolean registered;

	public boolean isRegistered() {
		return registered;
	}
}
