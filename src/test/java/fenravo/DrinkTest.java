package fenravo;

import static fenravo.Game.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import fenravo.init.FenravoModItems;

import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class DrinkTest {
	private static final Map<RegistryObject<Item>, RegistryObject<Item>> EMPTIES = Map.of(FenravoModItems.WATER_CATEEN, FenravoModItems.EMPITY_CATEEN, FenravoModItems.SODA_COLA,
			FenravoModItems.SODA_COLAEMPITY, FenravoModItems.WATER_BOTTLE, FenravoModItems.WATER_BOTTLEEMPITY);

	private static Game drink(RegistryObject<Item> drink, double water) {
		Game game = new Game();
		vars(game.player).water = water;
		game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(drink.get()));
		drink.get().m_7203_(game.level, game.player, InteractionHand.MAIN_HAND);
		return game;
	}

	private static long drinkSounds(Game game) {
		return game.level.sounds.stream().filter(s -> s.sound().getRegistryName().toString().equals("minecraft:entity.generic.drink")).count();
	}

	@Test
	void eachDrinkAddsSixtyWaterAndLeavesItsEmptyAfterThreeTicks() {
		EMPTIES.forEach((drink, empty) -> {
			Game game = drink(drink, 50);
			assertEquals(1, drinkSounds(game));
			game.serverTicks(2);
			assertEquals(50, vars(game.player).water);
			game.serverTicks(1);
			assertEquals(110, vars(game.player).water);
			assertEquals(110, vars(game.local).water);
			assertSame(empty.get(), game.player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
			assertEquals(2, drinkSounds(game));
			game.serverTicks(3);
			assertEquals(110, vars(game.player).water);
		});
	}

	@Test
	void aDrinkAddsWaterOnlyBelowOneHundred() {
		for (RegistryObject<Item> drink : EMPTIES.keySet()) {
			Game full = drink(drink, 100);
			Game thirsty = drink(drink, 99.5);
			full.serverTicks(3);
			assertEquals(100, vars(full.player).water);
			assertSame(EMPTIES.get(drink).get(), full.player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
			assertEquals(159.5, vars(thirsty.player).water);
		}
	}
}
