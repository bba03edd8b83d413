// Stand-in for the host (Minecraft 1.18.2): an attribute kind.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final String descriptionId;

	public Attribute(String descriptionId) {
		this.descriptionId = descriptionId;
	}

	@Override
	public String toString() {
		return descriptionId;
	}
}
