/*
 * Tests the stats panel drawn on the overlay event: each frame collects draw records, which the
 * helpers reduce to text strings and a count of water drop icons. The tests pin exact positions
 * and colours, the bounds of the humanity tags and the number of drops for each water level.
 */
package fenravo;

import static fenravo.Game.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fenravo.network.FenravoModVariables;
import fenravo.procedures.TagHeroProcedure;
import fenravo.procedures.TagMurderProcedure;
import fenravo.procedures.TagSurvivorProcedure;
import fenravo.procedures.WaterLightProcedure;

import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.junit.jupiter.api.Test;

class HudTest {
	private static List<String> texts(List<Gui.Drawn> frame) {
		// Formats each text draw as text@x,y/colour so that a whole frame compares as one list.
		return frame.stream().filter(d -> d.text() != null).map(d -> d.text() + "@" + d.x() + "," + d.y() + "/" + d.colour()).toList();
	}

	private static long drops(List<Gui.Drawn> frame) {
		return frame.stream().filter(d -> d.texture() != null && d.texture().m_135815_().equals("textures/screens/water1.png")).count();
	}

	@Test
	void eachFrameDrawsThePanelFromTheValuesTheServerSynced() {
		Game game = new Game();
		FenravoModVariables.PlayerVariables stats = vars(game.player);
		stats.water = 55;
		stats.ZombieKilled = 3;
		stats.PLayerKilled = 2;
		stats.Humanity = 6000;
		stats.Days = 4;
		// Values set on the server player reach the frame only through this sync, because the
		// panel reads the client player's copy.
		stats.syncPlayerVariables(game.player);
		List<Gui.Drawn> frame = Game.frame(RenderGameOverlayEvent.ElementType.ALL);
		assertEquals(List.of("Rick@218,17/-1", "Players killed:@218,26/-1", "Zombies killed:@218,35/-1", "Water level@240,44/-1", "Humanity:@218,67/-1", "2@292,26/-1",
				"3@292,35/-1", "6000@265,68/-3342388", "Hero@256,78/-13312", "Status:@218,77/-1", "Day:@218,87/-1", "4@240,88/-13261"), texts(frame));
		assertEquals(new Gui.Drawn(null, frame.get(0).texture(), 215, 3, 0, 107, 98), frame.get(0));
		assertEquals("fenravo:textures/screens/backstatus2.png", frame.get(0).texture().toString());
		// 55 water draws 5 drops, one for each full 10.
		assertEquals(5, drops(frame));
		for (Gui.Drawn drawn : frame) {
			if (drawn.texture() != null)
				assertNotNull(Game.class.getResource("/assets/fenravo/" + drawn.texture().m_135815_()), drawn.texture().toString());
		}
		// The LAYER overlay type draws nothing; the panel is drawn on ALL.
		assertTrue(Game.frame(RenderGameOverlayEvent.ElementType.LAYER).isEmpty());
	}

	@Test
	void humanityTagsAndWaterDropsChangeAtTheirBounds() {
		Game game = new Game();
		FenravoModVariables.PlayerVariables stats = vars(game.local);
		double[] humanity = {1000, 1000.5, 4999.5, 5000, 5000.5, 8999.5, 9000, 9999.5, 10000};
		// Survivor shows strictly between 1000 and 5000 and Hero strictly between 5000 and 9000;
		// 9000 to 9999.5 shows no tag, and 10000 shows Murder.
		String[] tag = {"", "S", "S", "", "H", "H", "", "", "M"};
		for (int i = 0; i < humanity.length; i++) {
			stats.Humanity = humanity[i];
			String shown = (TagSurvivorProcedure.execute(game.local) ? "S" : "") + (TagHeroProcedure.execute(game.local) ? "H" : "") + (TagMurderProcedure.execute(game.local) ? "M" : "");
			assertEquals(tag[i], shown, "humanity " + humanity[i]);
		}
		double[] water = {9.99, 10, 99.99, 100, 115};
		// Drops count full tens of water, capped at 10: 9.99 gives 0, 99.99 gives 9 and 115 gives
		// 10.
		long[] shownDrops = {0, 1, 9, 10, 10};
		for (int i = 0; i < water.length; i++) {
			stats.water = water[i];
			assertEquals(shownDrops[i], drops(Game.frame(RenderGameOverlayEvent.ElementType.ALL)), "water " + water[i]);
		}
		double[] light = {50, 50.005, 50.01, 10.005, 100.005, 110.005};
		// The light is on at 50.005, 10.005 and 100.005 but off at 50, 50.01 and 110.005, which
		// pins its edges.
		boolean[] lit = {false, true, false, true, true, false};
		for (int i = 0; i < light.length; i++) {
			stats.water = light[i];
			assertEquals(lit[i], WaterLightProcedure.execute(game.local), "water " + light[i]);
		}
	}
}
