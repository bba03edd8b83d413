/*
 * Runs the blood drink and three stat readers on a fresh player, checking both the server player's
 * values and the copy synced to the client player.
 */
package fenravo;

import static fenravo.Game.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fenravo.init.FenravoModItems;
import fenravo.procedures.CountTagProcedure;
import fenravo.procedures.MoreBloodProcedure;
import fenravo.procedures.StatusTag3Procedure;
import fenravo.procedures.TagcounterProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class BloodTest {
	@Test
	void moreBloodFillsBelow12000AndEmptiesTheHand() {
		Game game = new Game();
		vars(game.player).blood = 11000;
		game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(FenravoModItems.SODA_COLA.get()));
		// From 11000 the drink ends at 12000, and the client copy matching it shows that the
		// procedure syncs the change.
		MoreBloodProcedure.execute(game.player);
		assertEquals(12000, vars(game.player).blood);
		assertEquals(12000, vars(game.local).blood);
		assertTrue(game.player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
		game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(FenravoModItems.SODA_COLA.get()));
		// At 12000 a second call changes nothing: blood stays put and the cola is not consumed.
		MoreBloodProcedure.execute(game.player);
		assertEquals(12000, vars(game.player).blood);
		assertFalse(game.player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
	}

	@Test
	void theUnusedFormattersReadTheStats() {
		Game game = new Game();
		// A fresh player reads 12000 blood and "110" from the counter, and the count tag holds
		// until killplayer is set.
		assertEquals("12000", StatusTag3Procedure.execute(game.player));
		assertEquals("110", TagcounterProcedure.execute(game.player));
		assertTrue(CountTagProcedure.execute(game.player));
		vars(game.player).killplayer = true;
		assertFalse(CountTagProcedure.execute(game.player));
		// A null entity yields an empty string rather than an exception.
		assertEquals("", StatusTag3Procedure.execute(null));
	}
}
