// Stand-in for the host (Minecraft 1.18.2): a level holding entities, block states (air where none is set),
// day and game time; it keeps every sound played in a list. Day runs below tick 13000 and after 23000 of each
// 24000; the sky is seen from a block with nothing set above it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("dimension"), new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46429_ = new ResourceKey<>(new ResourceLocation("dimension"), new ResourceLocation("the_nether"));
	public final boolean f_46443_;
	public final List<PlayedSound> sounds = new ArrayList<>();
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final ResourceKey<Level> dimension;
	private long dayTime;
	private long gameTime;

	public record PlayedSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source) {
	}

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.f_46443_ = isClientSide;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	public long m_46468_() {
		return dayTime;
	}

	public long m_46467_() {
		return gameTime;
	}

	public void setDayTime(long time) {
		dayTime = time;
	}

	public void setGameTime(long time) {
		gameTime = time;
	}

	/**
	 * Ignores the dimension, so the nether can report day here, unlike in the game.
	 */
	public boolean m_46461_() {
		long time = dayTime % 24000L;
		return time < 13000L || time > 23000L;
	}

	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	/**
	 * Flags are ignored, so there are no neighbor updates or client sync, and it returns true even
	 * when nothing changes, unlike the game.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (state.m_60795_())
			blocks.remove(pos);
		else
			blocks.put(pos.m_7949_(), state);
		return true;
	}

	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60795_();
	}

	/**
	 * Drops nothing and plays no break effect, whatever dropBlock says.
	 */
	public boolean m_46953_(BlockPos pos, boolean dropBlock, Entity entity) {
		if (m_46859_(pos))
			return false;
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	/**
	 * Any stored block above, even glass, hides the sky; the game lets sky light through glass.
	 */
	public boolean m_45527_(BlockPos pos) {
		return blocks.keySet().stream().noneMatch(p -> p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_());
	}

	public int m_46803_(BlockPos pos) {
		return m_45527_(pos) ? (m_46461_() ? 15 : 4) : 0;
	}

	/**
	 * Every position within build height counts as loaded.
	 */
	public boolean m_46749_(BlockPos pos) {
		return pos.m_123342_() >= -64 && pos.m_123342_() < 320;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return m_6443_(type, box, entity -> true);
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_142469_().m_82381_(box)).filter(filter).collect(Collectors.toList());
	}

	public List<? extends Player> m_6907_() {
		return m_45976_(Player.class, new AABB(-3.0E7, -1.0E4, -3.0E7, 3.0E7, 1.0E4, 3.0E7));
	}

	/**
	 * Posts EntityJoinWorldEvent; a canceled entity stays out of the level.
	 */
	public boolean m_7967_(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)))
			return false;
		return entities.add(entity);
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new PlayedSound(player, x, y, z, sound, source));
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		sounds.add(new PlayedSound(null, x, y, z, sound, source));
	}
}
