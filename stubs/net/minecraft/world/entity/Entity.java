// Stand-in for the host (Minecraft 1.18.2): an entity in a level. It gathers its capabilities from
// AttachCapabilitiesEvent when it is made and saves the serializable ones under "ForgeCaps".
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
	public Level f_19853_;
	private final EntityType<?> type;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;
	private final List<Entity> passengers = new ArrayList<>();
	private Entity vehicle;
	private double x, y, z;
	private float yRot, xRot;
	private int remainingFireTicks;
	protected boolean removed;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.f_19853_ = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities();
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> answer = provider.getCapability(capability, side);
			if (answer.isPresent())
				return answer;
		}
		return LazyOptional.empty();
	}

	/**
	 * Writes only the ForgeCaps entry; the game's save also stores position, motion, rotation,
	 * UUID and more.
	 */
	public CompoundTag m_20240_(CompoundTag tag) {
		CompoundTag caps = new CompoundTag();
		capabilities.forEach((id, provider) -> {
			if (provider instanceof ICapabilitySerializable<?> serializable && serializable.serializeNBT() instanceof CompoundTag saved)
				caps.put(id.toString(), saved);
		});
		tag.put("ForgeCaps", caps);
		return tag;
	}

	/**
	 * Reads back only capabilities, leaving position and everything else as they were.
	 */
	@SuppressWarnings("unchecked")
	public void m_20258_(CompoundTag tag) {
		CompoundTag caps = tag.m_128469_("ForgeCaps");
		capabilities.forEach((id, provider) -> {
			if (provider instanceof ICapabilitySerializable<?> serializable && caps.m_128441_(id.toString()))
				((ICapabilitySerializable<CompoundTag>) serializable).deserializeNBT(caps.m_128469_(id.toString()));
		});
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_183503_() {
		return f_19853_;
	}

	public boolean m_6084_() {
		return !removed;
	}

	public Component m_5446_() {
		ResourceLocation id = type.getRegistryName();
		return new TranslatableComponent("entity." + id.m_135827_() + "." + id.m_135815_());
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_20035_(BlockPos pos, float yRot, float xRot) {
		m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	/**
	 * The partial tick is ignored; the game blends the previous and current position.
	 */
	public Vec3 m_20299_(float partialTick) {
		return new Vec3(x, y + type.height * 0.85, z);
	}

	public BlockPos m_142538_() {
		return new BlockPos(x, y, z);
	}

	public AABB m_142469_() {
		double half = type.width / 2;
		return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
	}

	public double m_20280_(Entity other) {
		return m_20182_().m_82546_(other.m_20182_()).m_82556_();
	}

	public float m_20270_(Entity other) {
		return (float) Math.sqrt(m_20280_(other));
	}

	public float m_146908_() {
		return yRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	public Vec3 m_20154_() {
		double pitch = Math.toRadians(xRot);
		double yaw = -Math.toRadians(yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/**
	 * Fixed false here, unlike the game, which reads the entity's invisible flag.
	 */
	public boolean m_20145_() {
		return false;
	}

	/**
	 * Always false here; the game returns the stored invulnerable flag.
	 */
	public boolean m_20147_() {
		return false;
	}

	public int m_20094_() {
		return remainingFireTicks;
	}

	public void m_7311_(int ticks) {
		remainingFireTicks = ticks;
	}

	public void m_20095_() {
		m_7311_(0);
	}

	/**
	 * Skips the game's fire-protection cut for living entities.
	 */
	public void m_20254_(int seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	/**
	 * Refuses while already riding, where the game first dismounts and then mounts.
	 */
	public boolean m_20329_(Entity vehicle) {
		if (vehicle == this || this.vehicle != null)
			return false;
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	public Entity m_20202_() {
		return vehicle;
	}

	public boolean m_20160_() {
		return !passengers.isEmpty();
	}

	public Entity m_6688_() {
		return passengers.isEmpty() ? null : passengers.get(0);
	}
}
