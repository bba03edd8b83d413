/*
 * Tests the zombie rules the mod applies when an entity joins, in the two goal lists f_21345_ and
 * f_21346_, and in world and living events. Joining lets in adult zombies and an untagged creature
 * type, and turns away a baby zombie, other monsters and a type tagged
 * craftingdeadsurvival:fast_zombie. The goal tests place players, zombies and blocks at chosen
 * distances and then call m_25373_ on one list. The speed, alert, burning and extra-spawn tests
 * set the level's day time before a world tick or an event.
 */
package fenravo;

import static fenravo.Game.post;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fenravo.entity.Motocycle1Entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;

import org.junit.jupiter.api.Test;

class ZombieTest {
	private static final AABB EVERYWHERE = new AABB(-5000, -100, -5000, 5000, 400, 5000);

	/**
	 * Makes a throwaway entity type from the given factory and category, and gives it default
	 * attributes from Mob.m_21552_().
	 */
	private static <T extends Mob> EntityType<T> type(EntityType.EntityFactory<T> factory, MobCategory category) {
		EntityType<T> type = EntityType.Builder.m_20704_(factory, category).m_20712_("test");
		DefaultAttributes.put(type, Mob.m_21552_().m_22265_());
		return type;
	}

	/**
	 * Counts every Zombie inside EVERYWHERE, a box much wider than any position these tests use.
	 */
	private static int zombies(Game game) {
		return game.level.m_45976_(Zombie.class, EVERYWHERE).size();
	}

	@Test
	void onlyAdultZombiesAmongHostileMobsComeIn() {
		Game game = new Game();
		Zombie adult = new Zombie(game.level);
		Zombie baby = new Zombie(game.level);
		baby.m_6863_(true);
		EntityType<Motocycle1Entity> tagged = type(Motocycle1Entity::new, MobCategory.CREATURE);
		tagged.tags.add(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("craftingdeadsurvival:fast_zombie")));
		EntityType<Motocycle1Entity> plain = type(Motocycle1Entity::new, MobCategory.CREATURE);
		assertTrue(game.level.m_7967_(adult));
		assertFalse(game.level.m_7967_(baby));
		// A bare Monster subclass, a Slime and the tagged creature are all refused, while the same
		// creature type without the tag is let in.
		assertFalse(game.level.m_7967_(new Monster(type((t, l) -> null, MobCategory.MONSTER), game.level) {
		}));
		assertFalse(game.level.m_7967_(new Slime(type(Slime::new, MobCategory.MONSTER), game.level)));
		assertFalse(game.level.m_7967_(new Motocycle1Entity(tagged, game.level)));
		assertTrue(game.level.m_7967_(new Motocycle1Entity(plain, game.level)));
		assertEquals(List.of(adult), game.level.m_45976_(Zombie.class, EVERYWHERE));
	}

	@Test
	void aZombieThatJoinsGetsEightToNineHealthAndTwoGoals() {
		Zombie zombie = new Game().zombie(0, 0, 0);
		// m_21223_ lies in [8, 9). The first goal has priority 8 in f_21345_ and 0 in f_21346_,
		// and the total of 2 means each list holds exactly one goal.
		assertTrue(zombie.m_21223_() >= 8 && zombie.m_21223_() < 9);
		assertEquals(8, zombie.f_21345_.m_148105_().get(0).priority());
		assertEquals(0, zombie.f_21346_.m_148105_().get(0).priority());
		assertEquals(2, zombie.f_21345_.m_148105_().size() + zombie.f_21346_.m_148105_().size());
	}

	@Test
	void aZombieTargetsTheNearestPlayerAndSharesItWithItsGroup() {
		Game game = new Game();
		game.player.m_6034_(0, 0, 8);
		game.join("Carl").m_6034_(0, 0, -5);
		Zombie seer = game.zombie(0, 0, 0);
		Zombie friend = game.zombie(30, 0, 0);
		seer.f_21345_.m_25373_();
		// Carl, at distance 5, wins over game.player at 8. friend, 30 blocks away, gets the same
		// m_5448_ without any m_25373_ call of its own.
		assertEquals("Carl", seer.m_5448_().m_5446_().getString());
		assertSame(seer.m_5448_(), friend.m_5448_());
	}

	@Test
	void creativePlayersAndPlayersBehindAWallAreNoTarget() {
		Game game = new Game();
		game.player.m_6034_(0, 0, 5);
		game.player.f_8941_.m_143473_(GameType.CREATIVE);
		game.join("Carl").m_6034_(5, 0, 0);
		for (int y = -1; y < 3; y++)
			game.level.m_7731_(new BlockPos(2, y, 0), new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_)).m_49966_(), 3);
		Zombie zombie = game.zombie(0.5, 0, 0.5);
		zombie.f_21345_.m_25373_();
		assertNull(zombie.m_5448_());
	}

	@Test
	void theFrontalGoalSeesAPlayerAheadButNotBehind() {
		Game game = new Game();
		game.player.m_6034_(0, 0, -8);
		Zombie zombie = game.zombie(0, 0, 0);
		zombie.f_21346_.m_25373_();
		assertNull(zombie.m_5448_());
		game.player.m_6034_(0, 0, 8);
		// Up to 25 calls are allowed, so the goal need not pick the player on the first call.
		for (int i = 0; i < 25 && zombie.m_5448_() == null; i++)
			zombie.f_21346_.m_25373_();
		assertSame(game.player, zombie.m_5448_());
	}

	@Test
	void theFrontalGoalDropsADeadTargetForANewOneAndLeavesALivingOneToTheOtherGoals() {
		Game game = new Game();
		Zombie zombie = game.zombie(0, 0, 0);
		zombie.m_6710_(game.player);
		game.player.m_21153_(0);
		ServerPlayer carl = game.join("Carl");
		carl.m_6034_(0, 0, 5);
		for (int i = 0; i < 25 && zombie.m_5448_() != carl; i++)
			zombie.f_21346_.m_25373_();
		assertSame(carl, zombie.m_5448_());
		// While its m_5448_ is a living player, the goal in f_21346_ must answer false to m_8036_.
		assertFalse(zombie.f_21346_.m_148105_().get(0).goal().m_8036_());
	}

	@Test
	void aZombieBreaksTheFirstWeakBlockTowardItsTarget() {
		Game game = new Game();
		game.player.m_6034_(10.5, 0, 0.5);
		BlockPos wood = new BlockPos(1, 0, 0);
		BlockPos glass = new BlockPos(2, 0, 0);
		game.level.m_7731_(wood, new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_)).m_49966_(), 3);
		game.level.m_7731_(glass, new Block(BlockBehaviour.Properties.m_60939_(Material.f_76275_)).m_49966_(), 3);
		Zombie zombie = game.zombie(0.5, 0, 0.5);
		zombie.m_6710_(game.player);
		// One m_25373_ call removes the block at x 2 and leaves the nearer one at x 1, so the
		// material decides, not the distance.
		zombie.f_21345_.m_25373_();
		assertFalse(game.level.m_46859_(wood));
		assertTrue(game.level.m_46859_(glass));
	}

	@Test
	void aLoneZombieFollowsALeaderAndTenShelterByDay() {
		Game game = new Game();
		Zombie follower = game.zombie(1000, 0, 0);
		Zombie leader = game.zombie(1010, 0, 0);
		follower.f_21345_.m_25373_();
		// With one other zombie 10 blocks away, the follower's path leads to the leader's x of
		// 1010.
		assertEquals(1010.0, follower.m_21573_().destination().f_82479_);
		for (int i = 0; i < 8; i++)
			game.zombie(1000, 0, 2);
		game.level.m_7731_(new BlockPos(1005, 10, 0), new Block(BlockBehaviour.Properties.m_60939_(Material.f_76320_)).m_49966_(), 3);
		leader.f_21345_.m_25373_();
		// The leader now heads for x 1005, under the block set at y 10, where m_45527_ is false.
		assertEquals(1005.0, leader.m_21573_().destination().f_82479_);
		assertFalse(game.level.m_45527_(new BlockPos(leader.m_21573_().destination().f_82479_, leader.m_21573_().destination().f_82480_, 0)));
	}

	@Test
	void zombiesUnderTheDaySkyStopBurning() {
		Game game = new Game();
		Zombie zombie = game.zombie(0, 0, 0);
		zombie.m_20254_(8);
		game.level.setDayTime(14000);
		post(new LivingEvent.LivingUpdateEvent(zombie));
		// 160 is twenty times the 8 passed to m_20254_, so day time 14000 changes nothing, while
		// 1000 brings it down to 0.
		assertEquals(160, zombie.m_20094_());
		game.level.setDayTime(1000);
		post(new LivingEvent.LivingUpdateEvent(zombie));
		assertEquals(0, zombie.m_20094_());
	}

	@Test
	void theNightSpeedsAndAlertsZombiesAndStopsSpecialSpawnsUntilDawn() {
		Game game = new Game();
		Zombie near = game.zombie(0, 0, 30);
		Zombie ally = game.zombie(0, 0, 120);
		long[] times = {12999, 13000, 23000, 23001};
		// Day times from 13000 to 23000 give 0.33. Just outside that range, 12999 and 23001 give
		// 0.23.
		double[] speeds = {0.23, 0.33, 0.33, 0.23};
		for (int i = 0; i < times.length; i++) {
			game.level.setDayTime(times[i]);
			game.level.setGameTime(1);
			game.worldTick();
			assertEquals(speeds[i], near.m_21133_(Attributes.f_22279_), "time " + times[i]);
			// post must return true exactly when the speed is the night value of 0.33; a new
			// zombie at z 500 is posted each round.
			assertEquals(speeds[i] > 0.3, post(new LivingSpawnEvent.SpecialSpawn(game.zombie(0, 0, 500), game.level)), "time " + times[i]);
			if (i == 1) {
				// At 13000 both zombies get game.player as m_5448_: near at 30 blocks and ally at
				// 120.
				assertSame(game.player, near.m_5448_());
				assertSame(game.player, ally.m_5448_());
			}
		}
	}

	@Test
	void dawnSlowsTheZombiesOfEveryLevel() {
		Game game = new Game();
		ServerLevel other = new ServerLevel(Level.f_46428_);
		Zombie here = game.zombie(0, 0, 0);
		Zombie there = new Zombie(other);
		other.m_7967_(there);
		for (long time : new long[] {13000, 24000}) {
			for (ServerLevel level : List.of(game.level, other)) {
				level.setDayTime(time);
				level.setGameTime(1);
				// Each level gets 13000 and then 24000, and both zombies must end at 0.23.
				post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, level));
			}
		}
		assertEquals(0.23, here.m_21133_(Attributes.f_22279_));
		assertEquals(0.23, there.m_21133_(Attributes.f_22279_));
	}

	@Test
	void specialSpawnsSometimesBringFourToSixMore() {
		Game game = new Game();
		game.level.setGameTime(1);
		game.worldTick();
		int before = zombies(game);
		// Posts up to 100 events and stops at the first one that changes the zombie count.
		for (int i = 0; i < 100 && zombies(game) == before; i++)
			post(new LivingSpawnEvent.SpecialSpawn(new Zombie(game.level), game.level));
		int extra = zombies(game) - before;
		assertTrue(extra >= 4 && extra <= 6, "extra " + extra);
	}

	@Test
	void daytimeHordesComeNearPlayersEvery600Ticks() {
		Game game = new Game();
		game.level.setDayTime(1000);
		// Game time 601 must bring no zombies, while the ticks that start from 600 must bring
		// some.
		game.level.setGameTime(601);
		game.worldTick();
		assertEquals(0, zombies(game));
		game.level.setGameTime(600);
		for (int i = 0; i < 60 && zombies(game) == 0; i++)
			game.worldTick();
		assertTrue(zombies(game) >= 10 && zombies(game) <= 19);
		// All 10 to 19 zombies must lie within 103 blocks of the origin on both x and z.
		assertEquals(zombies(game), game.level.m_45976_(Zombie.class, new AABB(-103, -1, -103, 103, 2, 103)).size());
	}
}
