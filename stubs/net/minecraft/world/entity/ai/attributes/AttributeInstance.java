// Stand-in for the host (Minecraft 1.18.2): one attribute of one entity.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
	private double baseValue;

	public AttributeInstance(double baseValue) {
		this.baseValue = baseValue;
	}

	public void m_22100_(double value) {
		this.baseValue = value;
	}

	public double m_22135_() {
		return baseValue;
	}
}
