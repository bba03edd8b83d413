/*
 * Exercises the per-player stats in FenravoModVariables.PlayerVariables: water loss and damage on
 * game.playerTick, the creative refill and the cap, the day counters, and the resets on waking and
 * on respawn. Several tests also read game.local's copy, which must match game.player's after each
 * change. The last test writes game.player into a CompoundTag and reads that tag into a newly
 * joined player.
 */
package fenravo;

import static fenravo.Game.post;
import static fenravo.Game.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import fenravo.network.FenravoModVariables;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;

import org.junit.jupiter.api.Test;

class StatsTest {
	@Test
	void aSurvivalTickDrainsWaterCountsTheDayAndSyncsTheClient() {
		Game game = new Game();
		vars(game.player).water = 50;
		game.playerTick(game.player);
		// One playerTick takes 0.005 off: 50 becomes 49.995, and timeDays counts the tick.
		assertEquals(49.995, vars(game.player).water, 1e-9);
		assertEquals(1, vars(game.player).timeDays);
		assertEquals(49.995, vars(game.local).water, 1e-9);
		assertEquals(20, game.player.m_21223_());
	}

	@Test
	void waterBelowTenHurtsEveryTick() {
		Game game = new Game();
		vars(game.player).water = 10.004;
		// 10.004 less 0.005 is 9.999, which is below 10, so m_21223_ drops from 20 to 19. Glenn's
		// 10.006 ends at 10.001 with no damage, which puts the threshold of 10 between the two.
		game.playerTick(game.player);
		assertEquals(19, game.player.m_21223_());
		ServerPlayer other = game.join("Glenn");
		vars(other).water = 10.006;
		game.playerTick(other);
		assertEquals(20, other.m_21223_());
	}

	@Test
	void creativeRefillsToOneHundredTenAndEveryModeIsCappedAt115() {
		Game game = new Game();
		game.player.f_8941_.m_143473_(GameType.CREATIVE);
		vars(game.player).water = 109.5;
		game.playerTick(game.player);
		// Creative adds 1 per tick while water is below 110: 109.5 becomes 110.5, and the next
		// tick leaves 110.5 as it is.
		assertEquals(110.5, vars(game.player).water);
		game.playerTick(game.player);
		assertEquals(110.5, vars(game.player).water);
		game.player.f_8941_.m_143473_(GameType.ADVENTURE);
		vars(game.player).water = 115.5;
		game.playerTick(game.player);
		// In adventure the cap cuts 115.5 down to 115, and a water level of 5 neither drains nor
		// causes damage.
		assertEquals(115, vars(game.player).water);
		vars(game.player).water = 5;
		game.playerTick(game.player);
		assertEquals(5, vars(game.player).water);
		assertEquals(20, game.player.m_21223_());
	}

	@Test
	void theClientPlayerTakesItsGameModeFromTheConnection() {
		Game game = new Game();
		game.player.f_8941_.m_143473_(GameType.CREATIVE);
		vars(game.local).water = 100;
		game.playerTick(game.local);
		// Only game.player was set to creative, yet ticking game.local adds the creative 1 (100 to
		// 101), while game.player keeps its starting 110.
		assertEquals(101, vars(game.local).water);
		assertEquals(110, vars(game.player).water);
	}

	@Test
	void theDayRollsOverAt23500Ticks() {
		Game game = new Game();
		vars(game.player).timeDays = 23498;
		game.playerTick(game.player);
		assertEquals(23499, vars(game.player).timeDays);
		assertEquals(0, vars(game.player).Days);
		game.playerTick(game.player);
		// 23499 plus one reaches 23500, which sets timeDays back to 0 and adds one to Days.
		assertEquals(0, vars(game.player).timeDays);
		assertEquals(1, vars(game.player).Days);
	}

	@Test
	void wakingUpAfterTheNightAddsADayAndLeavingTheBedDoesNot() {
		Game game = new Game();
		vars(game.player).timeDays = 9000;
		// With the third argument true no day is added. With it false, Days goes to 1, timeDays
		// goes to 0 and game.local follows.
		post(new PlayerWakeUpEvent(game.player, false, true));
		assertEquals(0, vars(game.player).Days);
		post(new PlayerWakeUpEvent(game.player, false, false));
		assertEquals(1, vars(game.player).Days);
		assertEquals(0, vars(game.player).timeDays);
		assertEquals(1, vars(game.local).Days);
	}

	@Test
	void respawningResetsTheStats() {
		Game game = new Game();
		FenravoModVariables.PlayerVariables stats = vars(game.player);
		stats.water = 3;
		stats.blood = 500;
		stats.Days = 7;
		stats.ZombieKilled = 4;
		stats.PLayerKilled = 2;
		stats.Humanity = 900;
		stats.killplayer = true;
		post(new PlayerEvent.PlayerRespawnEvent(game.player, false));
		for (FenravoModVariables.PlayerVariables reset : new FenravoModVariables.PlayerVariables[] {stats, vars(game.local)}) {
			assertEquals(110, reset.water);
			assertEquals(12000, reset.blood);
			assertEquals(0, reset.Days + reset.ZombieKilled + reset.PLayerKilled + reset.Humanity);
			assertFalse(reset.killplayer);
		}
	}

	@Test
	void theStatsAreSavedAndLoadedWithThePlayer() {
		Game game = new Game();
		vars(game.player).Humanity = 4321;
		vars(game.player).killplayer = true;
		CompoundTag saved = game.player.m_20240_(new CompoundTag());
		ServerPlayer loaded = game.join("Rick");
		loaded.m_20258_(saved);
		assertEquals(4321, vars(loaded).Humanity);
		assertEquals(true, vars(loaded).killplayer);
		assertEquals(110, vars(loaded).water);
	}
}
