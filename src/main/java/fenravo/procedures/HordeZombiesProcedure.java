/*
 * Four Forge event handlers tie zombie behaviour to the day cycle through static state.
 * onZombieSpawn cancels SpecialSpawn zombies while disableSpawnAtNight is set, and otherwise
 * sometimes adds a group around the new zombie. onWorldTick works out night from each server
 * level's day time. During night it sets the flag, raises zombie speed and spreads targets. After
 * night it resets once, and outside night it may place one horde every 600 ticks.
 */
package fenravo.procedures;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Server-side zombie rules: no daylight burning, group spawns, night speed and shared targeting,
 * and daytime hordes near players. disableSpawnAtNight is shared by every level; wasNight is kept
 * per level.
 */
@Mod.EventBusSubscriber
public class HordeZombiesProcedure {
	/**
	 * Both bounds are inclusive in the isNight test, so day times 13000 through 23000 count as
	 * night: 10001 of every 24000 ticks.
	 */
	private static final int NIGHT_START_TICK = 13000;
	private static final int NIGHT_END_TICK = 23000;
	private static final double VISION_RANGE = 40.0;
	/**
	 * Passed to m_82400_ on the spotting zombie's box; every zombie the query returns from that
	 * area takes the same target and RUN_SPEED.
	 */
	private static final double ALERT_RADIUS = 100.0;
	private static final double NORMAL_SPEED = 0.23;
	private static final double RUN_SPEED = 0.33;

	/**
	 * wasNight makes the dawn reset run once in each level, on its first non-night tick after a night.
	 */
	private static final Set<Level> wasNight = Collections.newSetFromMap(new WeakHashMap<>());
	/**
	 * Static, so it holds the last write by any level: set on each night tick, cleared only by a
	 * dawn reset.
	 */
	private static boolean disableSpawnAtNight = false;

	@SubscribeEvent
	public static void onZombieUpdate(LivingEvent.LivingUpdateEvent event) {
		if (!(event.getEntity() instanceof Zombie zombie))
			return;

		Level level = zombie.m_183503_();
		if (level.f_46443_)
			return;

		boolean isDay = level.m_46461_();
		boolean canSeeSky = level.m_45527_(zombie.m_142538_());

		// Checked on every update, so both calls repeat each tick for as long as isDay and
		// canSeeSky hold.
		if (isDay && canSeeSky) {
			zombie.m_20095_();
			zombie.m_7311_(0); // Retira efeitos de fogo
		}
	}

	@SubscribeEvent
	public static void onZombieSpawn(LivingSpawnEvent.SpecialSpawn event) {
		if (!(event.getEntity() instanceof Zombie zombie))
			return;

		Level world = zombie.m_183503_();
		if (world.f_46443_)
			return;

		if (disableSpawnAtNight) {
			event.setCanceled(true); // Cancela spawn noturno
			return;
		}

		Random random = new Random();
		// About 30% of spawns gain 4 to 6 extras (nextInt(3) yields 0 to 2), each offset -4 to 3
		// on x and z at the original zombie's y.
		if (random.nextFloat() < 0.3F) {
			int extraZombies = 4 + random.nextInt(3);
			for (int i = 0; i < extraZombies; i++) {
				BlockPos pos = zombie.m_142538_().m_142082_(random.nextInt(8) - 4, 0, random.nextInt(8) - 4);
				if (world instanceof ServerLevel serverLevel) {
					Zombie extra = new Zombie(serverLevel);
					extra.m_20035_(pos, random.nextFloat() * 360F, 0F);
					serverLevel.m_7967_(extra);
				}
			}
		}
	}

	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;

		Level world = event.world;
		if (!(world instanceof ServerLevel serverLevel))
			return;

		// The remainder is the time within one day; 37000, for example, gives 13000, which is
		// night.
		long time = serverLevel.m_46468_() % 24000L;
		Random random = new Random();

		boolean isNight = time >= NIGHT_START_TICK && time <= NIGHT_END_TICK;

		if (isNight) {
			wasNight.add(serverLevel);
			disableSpawnAtNight = true;

			// The box spans -10000 to 10000 on x and z and -64 to 320 in height; zombies outside
			// it are neither sped up nor reset.
			List<Zombie> allZombies = serverLevel.m_45976_(Zombie.class, new AABB(-10000, -64, -10000, 10000, 320, 10000));
			for (Zombie zombie : allZombies) {
				if (!zombie.m_6084_())
					continue;
				if (zombie.m_21051_(Attributes.f_22279_) != null)
					zombie.m_21051_(Attributes.f_22279_).m_22100_(RUN_SPEED);

				for (Player player : serverLevel.m_6907_()) {
					if (player.m_5833_() || player.m_7500_())
						continue;

					double distance = zombie.m_20270_(player);
					if (distance <= VISION_RANGE && zombie.m_142582_(player)) {
						zombie.m_6710_(player);
						// Each qualifying player overwrites the targets, so when several qualify
						// the last one in m_6907_ order wins for this group.
						List<Zombie> nearbyZombies = serverLevel.m_6443_(
								Zombie.class, zombie.m_142469_().m_82400_(ALERT_RADIUS), z -> z.m_6084_());
						for (Zombie ally : nearbyZombies) {
							ally.m_6710_(player);
							if (ally.m_21051_(Attributes.f_22279_) != null)
								ally.m_21051_(Attributes.f_22279_).m_22100_(RUN_SPEED);
						}
					}
				}
			}

		} else if (wasNight.remove(serverLevel)) {
			// Clearing the flags lets SpecialSpawn zombies through again, and every zombie of this
			// level in the box drops back to NORMAL_SPEED.
			disableSpawnAtNight = false;

			List<Zombie> allZombies = serverLevel.m_45976_(Zombie.class, new AABB(-10000, -64, -10000, 10000, 320, 10000));
			for (Zombie zombie : allZombies) {
				if (!zombie.m_6084_())
					continue;
				if (zombie.m_21051_(Attributes.f_22279_) != null)
					zombie.m_21051_(Attributes.f_22279_).m_22100_(NORMAL_SPEED);
			}
		}

		// Spawn de horda durante o dia
		if (!isNight && serverLevel.m_46467_() % 600L == 0L) {
			// Runs once every 600 ticks and passes half the time; break stops after the first
			// usable spot, so at most one horde spawns per check.
			if (random.nextFloat() < 0.5F) {
				for (Player player : serverLevel.m_6907_()) {
					if (player.m_5833_()) continue;

					// Offsets nextInt(200) - 100 give -100 to 99 on x and z around the player, at
					// the player's y.
					BlockPos pos = player.m_142538_().m_142082_(random.nextInt(200) - 100, 0, random.nextInt(200) - 100);
					if (serverLevel.m_46859_(pos) && serverLevel.m_45527_(pos)) {
						// 10 + nextInt(10) gives 10 to 19 zombies, each offset -3 to 2 on x and z
						// from the centre.
						int hordeSize = 10 + random.nextInt(10);
						for (int i = 0; i < hordeSize; i++) {
							BlockPos spawnPos = pos.m_142082_(random.nextInt(6) - 3, 0, random.nextInt(6) - 3);
							Zombie zombie = new Zombie(serverLevel);
							zombie.m_20035_(spawnPos, random.nextFloat() * 360F, 0F);
							serverLevel.m_7967_(zombie);
						}
						break;
					}
				}
			}
		}
	}

	public static void execute() {
	}
}
