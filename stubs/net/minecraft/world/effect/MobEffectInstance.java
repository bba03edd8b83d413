// Stand-in for the host (Minecraft 1.18.2): an effect on an entity.
package net.minecraft.world.effect;

public class MobEffectInstance {
	private final MobEffect effect;
	private final boolean visible;

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.visible = visible;
	}

	public MobEffect m_19544_() {
		return effect;
	}

	public boolean m_19571_() {
		return visible;
	}
}
