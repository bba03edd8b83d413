/*
 * Tests the three drinks end to end: using one from the main hand plays a drink sound, and three
 * server ticks later water rises by 60, a second sound plays and the drink's empty container
 * appears. Each case starts in a fresh Game, and a separate class loader runs each drink procedure
 * without client classes to show that it links on a server-only install.
 */
package fenravo;

import static fenravo.Game.vars;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import fenravo.init.FenravoModItems;
import fenravo.procedures.DrinkColaProcedure;
import fenravo.procedures.DrinkWaterProcedure;
import fenravo.procedures.WaterCateenRightclickedProcedure;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class DrinkTest {
	/**
	 * Each drink is mapped to the item it leaves once drunk; PROCEDURES holds the same three keys,
	 * mapped to the procedure behind each drink.
	 */
	private static final Map<RegistryObject<Item>, RegistryObject<Item>> EMPTIES = Map.of(FenravoModItems.WATER_CATEEN, FenravoModItems.EMPITY_CATEEN, FenravoModItems.SODA_COLA,
			FenravoModItems.SODA_COLAEMPITY, FenravoModItems.WATER_BOTTLE, FenravoModItems.WATER_BOTTLEEMPITY);

	private static final Map<RegistryObject<Item>, Class<?>> PROCEDURES = Map.of(FenravoModItems.WATER_CATEEN, WaterCateenRightclickedProcedure.class, FenravoModItems.SODA_COLA,
			DrinkColaProcedure.class, FenravoModItems.WATER_BOTTLE, DrinkWaterProcedure.class);

	private static Game drink(RegistryObject<Item> drink, double water) {
		return drink(drink, water, 1);
	}

	/**
	 * The item's own use method is called, so the test takes the same path as a player's click
	 * instead of calling the procedure directly.
	 */
	private static Game drink(RegistryObject<Item> drink, double water, int count) {
		Game game = new Game();
		vars(game.player).water = water;
		game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(drink.get(), count));
		drink.get().m_7203_(game.level, game.player, InteractionHand.MAIN_HAND);
		return game;
	}

	/**
	 * The procedure's classes loaded once more without the client's classes, which a dedicated
	 * server does not have; every other class is shared with the game.
	 */
	private static Class<?> onADedicatedServer(Class<?> procedure) throws ClassNotFoundException {
		return new ClassLoader(DrinkTest.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				// Refusing the client packages makes any reference to them from the procedure's
				// own classes fail at link time, as it would where those classes do not exist.
				if (name.startsWith("net.minecraft.client.") || name.startsWith("net.minecraftforge.client."))
					throw new ClassNotFoundException(name);
				// The prefix match also catches nested classes such as Name$1, which are defined
				// here as well; everything else comes from the parent, so only the procedure's own
				// code is checked.
				if (!name.startsWith(procedure.getName()))
					return super.loadClass(name, resolve);
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] bytes = in.readAllBytes();
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		}.loadClass(procedure.getName());
	}

	private static long drinkSounds(Game game) {
		return game.level.sounds.stream().filter(s -> s.sound().getRegistryName().toString().equals("minecraft:entity.generic.drink")).count();
	}

	@Test
	void eachDrinkAddsSixtyWaterAndLeavesItsEmptyAfterThreeTicks() {
		EMPTIES.forEach((drink, empty) -> {
			Game game = drink(drink, 50);
			assertEquals(1, drinkSounds(game));
			// After two ticks the effect has not yet applied; it lands on the third tick.
			game.serverTicks(2);
			assertEquals(50, vars(game.player).water);
			game.serverTicks(1);
			assertEquals(110, vars(game.player).water);
			assertEquals(110, vars(game.local).water);
			assertSame(empty.get(), game.player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
			assertEquals(2, drinkSounds(game));
			// More ticks leave water at 110, so the effect applies once per use.
			game.serverTicks(3);
			assertEquals(110, vars(game.player).water);
		});
	}

	@Test
	void eachDrinkWorksOnADedicatedServer() throws Exception {
		for (RegistryObject<Item> drink : EMPTIES.keySet()) {
			Game game = new Game();
			vars(game.player).water = 50;
			// The static execute(level, entity) is called on the isolated copy without the item,
			// so a client reference inside it fails here.
			onADedicatedServer(PROCEDURES.get(drink)).getMethod("execute", LevelAccessor.class, Entity.class).invoke(null, game.level, game.player);
			game.serverTicks(3);
			assertEquals(110, vars(game.player).water);
		}
	}

	@Test
	void aDrinkTakesOneFromItsStackAndTheEmptyGoesToTheInventoryWhileTheHandHoldsAnything() {
		EMPTIES.forEach((drink, empty) -> {
			Game stack = drink(drink, 50, 3);
			stack.serverTicks(3);
			assertEquals(2, stack.player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
			// Inventory slot 0 of f_35974_ receives the empty because the hand still holds the two
			// remaining drinks.
			assertSame(empty.get(), stack.player.m_150109_().f_35974_.get(0).m_41720_());
			Game switched = drink(drink, 50);
			ItemStack other = new ItemStack(FenravoModItems.SODA_DEW.get());
			switched.player.m_21008_(InteractionHand.MAIN_HAND, other);
			switched.serverTicks(3);
			// The hand keeps the exact stack put there after use, so the delayed step does not
			// overwrite whatever the hand now holds.
			assertSame(other, switched.player.m_21120_(InteractionHand.MAIN_HAND));
			assertSame(empty.get(), switched.player.m_150109_().f_35974_.get(0).m_41720_());
		});
	}

	@Test
	void aDrinkAddsWaterOnlyBelowOneHundred() {
		for (RegistryObject<Item> drink : EMPTIES.keySet()) {
			Game full = drink(drink, 100);
			Game thirsty = drink(drink, 99.5);
			full.serverTicks(3);
			// At exactly 100 no water is added, yet the container is still emptied; 99.5 gains the
			// full 60 to reach 159.5, so the result is not capped.
			assertEquals(100, vars(full.player).water);
			assertSame(EMPTIES.get(drink).get(), full.player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
			assertEquals(159.5, vars(thirsty.player).water);
		}
	}
}
