/*
 * Kills mobs with 100 damage from a source that names game.player, then checks the killer's
 * counters in FenravoModVariables and the overlay frame that Game.frame collects. A player kill
 * raises PLayerKilled and sets killplayer, and the frame then shows the Humanity value in colour
 * -39322. A later zombie kill clears killplayer, and that coloured text goes with it. Deaths whose
 * source names no player, and the killing of a motorcycle, leave every counter at zero.
 */
package fenravo;

import static fenravo.Game.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fenravo.entity.Motocycle1Entity;
import fenravo.init.FenravoModEntities;

import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.junit.jupiter.api.Test;

class KillTest {
	/**
	 * Works through Gui.Drawn's equals, so the text, position and colour must all agree, and so
	 * must the null and the two zero fields.
	 */
	private static boolean drawn(List<Gui.Drawn> frame, String text, int x, int y, int colour) {
		return frame.contains(new Gui.Drawn(text, null, x, y, colour, 0, 0));
	}

	@Test
	void aPlayerKillShowsInRedAndAZombieKillClearsIt() {
		Game game = new Game();
		ServerPlayer victim = game.join("Negan");
		victim.m_6469_(DamageSource.m_19344_(game.player), 100);
		assertEquals(1, vars(game.player).PLayerKilled);
		assertEquals(0, vars(game.player).ZombieKilled);
		assertTrue(vars(game.player).killplayer);
		assertFalse(vars(victim).killplayer);
		List<Gui.Drawn> frame = Game.frame(RenderGameOverlayEvent.ElementType.ALL);
		// Humanity is read before the assertion and cast to int, which is the form the frame is
		// expected to hold.
		String humanity = String.valueOf((int) vars(game.player).Humanity);
		assertTrue(drawn(frame, "1", 292, 26, -1) && drawn(frame, "0", 292, 35, -1));
		assertTrue(drawn(frame, humanity, 265, 68, -39322));

		Zombie zombie = game.zombie(3, 0, 3);
		zombie.m_6469_(DamageSource.m_19344_(game.player), 100);
		assertFalse(zombie.m_6084_());
		assertEquals(1, vars(game.player).ZombieKilled);
		assertFalse(vars(game.player).killplayer);
		frame = Game.frame(RenderGameOverlayEvent.ElementType.ALL);
		assertTrue(drawn(frame, "1", 292, 35, -1));
		assertFalse(frame.stream().anyMatch(d -> d.colour() == -39322));
	}

	@Test
	void humanityGrowsByFifteenOrTwentyFivePerKill() {
		Game game = new Game();
		for (int i = 0; i < 20; i++) {
			double before = vars(game.player).Humanity;
			game.zombie(0, 0, 0).m_6469_(DamageSource.m_19344_(game.player), 100);
			// Each kill must add 0, 15 or 25 to Humanity, and any mix of these over the twenty
			// kills passes.
			assertTrue(List.of(0.0, 15.0, 25.0).contains(vars(game.player).Humanity - before));
		}
		assertEquals(20, vars(game.player).ZombieKilled);
	}

	@Test
	void deathsWithoutAPlayerKillerCountNothing() {
		Game game = new Game();
		game.zombie(0, 0, 0).m_6469_(DamageSource.f_19318_, 100);
		ServerPlayer victim = game.join("Negan");
		victim.m_6469_(DamageSource.f_19318_, 100);
		assertFalse(victim.m_6084_());
		Motocycle1Entity motorcycle = FenravoModEntities.MOTOCYCLE_1.get().m_20615_(game.level);
		motorcycle.m_6469_(DamageSource.m_19344_(game.player), 100);
		assertFalse(motorcycle.m_6084_());
		assertEquals(0, vars(game.player).ZombieKilled + vars(game.player).PLayerKilled + vars(game.player).Humanity);
	}
}
