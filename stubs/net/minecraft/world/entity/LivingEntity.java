// Stand-in for the host (Minecraft 1.18.2): a living entity with health, attributes, effects and hands.
// Dying posts LivingDeathEvent; travel moves it by its input, turned to where it faces, at its speed.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
	public float f_20900_;
	public float f_20902_;
	public float f_20883_;
	public float f_20885_;
	private final Map<Attribute, AttributeInstance> attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	private final Random random = new Random();
	private float health;
	private float speed;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
		if (supplier == null)
			throw new IllegalStateException("No attributes registered for " + type.getRegistryName());
		this.attributes = supplier.createInstances();
		this.health = (float) m_21133_(Attributes.f_22276_);
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0;
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, (float) m_21133_(Attributes.f_22276_)));
	}

	/**
	 * Takes the full amount every call, with none of the game's armor, hurt cooldown or
	 * LivingHurtEvent.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (!m_6084_())
			return false;
		m_21153_(health - amount);
		if (health <= 0)
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
		return true;
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.get(attribute);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.get(attribute).m_22135_();
	}

	public Random m_21187_() {
		return random;
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return hands.getOrDefault(hand, ItemStack.f_41583_);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		hands.put(hand, stack);
	}

	/**
	 * Replaces any same-kind effect and always accepts; the game merges with the old one and may
	 * refuse.
	 */
	public boolean m_7292_(MobEffectInstance effect) {
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean m_21195_(MobEffect effect) {
		return effects.remove(effect) != null;
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return effects.get(effect);
	}

	public void m_7910_(float speed) {
		this.speed = speed;
	}

	/**
	 * Moves instantly, with no gravity, friction, collision or velocity.
	 */
	public void m_7023_(Vec3 input) {
		double length = input.m_82556_();
		if (length < 1.0E-7)
			return;
		Vec3 move = (length > 1 ? input.m_82541_() : input).m_82490_(speed);
		double sin = Math.sin(Math.toRadians(m_146908_()));
		double cos = Math.cos(Math.toRadians(m_146908_()));
		m_6034_(m_20185_() + move.f_82479_ * cos - move.f_82481_ * sin, m_20186_() + move.f_82480_, m_20189_() + move.f_82481_ * cos + move.f_82479_ * sin);
	}

	/**
	 * True when no block stands on the straight line between the two eyes.
	 */
	public boolean m_142582_(Entity other) {
		// Samples points a quarter block apart; any non-air block, grass included, stops sight,
		// unlike the game's collision ray trace.
		if (other.f_19853_ != f_19853_)
			return false;
		Vec3 from = m_20299_(1.0F);
		Vec3 step = other.m_20299_(1.0F).m_82546_(from);
		int steps = (int) Math.ceil(Math.sqrt(step.m_82556_()) * 4);
		for (int i = 1; i < steps; i++) {
			Vec3 point = from.m_82549_(step.m_82490_((double) i / steps));
			if (!f_19853_.m_46859_(new BlockPos(point.f_82479_, point.f_82480_, point.f_82481_)))
				return false;
		}
		return true;
	}
}
