// Stand-in for the host (Minecraft 1.18.2): a kind of entity, made by its factory; its tags are a set.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.tags.TagKey;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
	public static final EntityType<Zombie> f_20501_ = vanilla("zombie", Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
	public static final EntityType<Player> f_20532_ = vanilla("player", Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F));
	public final Set<TagKey<EntityType<?>>> tags = new HashSet<>();
	final float width;
	final float height;
	private final EntityFactory<T> factory;
	private final MobCategory category;

	private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Entity> EntityType<T> vanilla(String name, Builder<T> builder) {
		return (EntityType<T>) builder.m_20712_(name).setRegistryName("minecraft:" + name);
	}

	/**
	 * With the player type, whose factory here is null, this throws NullPointerException; the
	 * game's player factory returns null.
	 */
	public T m_20615_(Level level) {
		return factory.m_20721_(this, level);
	}

	public MobCategory m_20674_() {
		return category;
	}

	/**
	 * Only tags added to the tags set count here; the game reads the registry's tag data.
	 */
	public boolean m_204039_(TagKey<EntityType<?>> tag) {
		return tags.contains(tag);
	}

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6F;
		private float height = 1.8F;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		// Tracking and the client factory belong to the network, which the stand-in does not have.
		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) {
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(factory, category, width, height);
		}
	}
}
