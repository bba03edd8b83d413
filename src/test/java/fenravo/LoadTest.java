/*
 * Builds a Game and checks what loading the mod has registered: how many entries each registry
 * holds under the "fenravo" id, the motorcycle's default attribute, the message classes on the
 * first network channel, the key mappings and the player-variables capability. A second test
 * checks each of the six loot blocks for its BlockItem and its render type. A third puts nine
 * plain items in the main hand and expects a stack size of 64, a use that passes without swapping
 * the held stack, and no sound.
 */
package fenravo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fenravo.init.FenravoModBlocks;
import fenravo.init.FenravoModEntities;
import fenravo.init.FenravoModItems;
import fenravo.init.FenravoModKeyMappings;
import fenravo.network.FenravoModVariables;
import fenravo.network.SurvivalVisionMessage;

import java.util.List;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class LoadTest {
	/**
	 * Counts keys rather than values and keeps only those whose m_135827_ equals "fenravo", so
	 * entries under any other id are left out.
	 */
	private static long count(IForgeRegistry<?> registry) {
		return registry.getKeys().stream().filter(id -> id.m_135827_().equals("fenravo")).count();
	}

	@Test
	void theLoaderFillsTheRegistriesWithTheModsContent() {
		new Game();
		assertEquals(6, count(ForgeRegistries.BLOCKS));
		assertEquals(19, count(ForgeRegistries.ITEMS));
		assertEquals(1, count(ForgeRegistries.ENTITIES));
		assertEquals(0.3, DefaultAttributes.m_22297_(FenravoModEntities.MOTOCYCLE_1.get()).getBaseValue(Attributes.f_22279_));
		assertEquals(13, count(ForgeRegistries.FEATURES));
		assertEquals(2, count(ForgeRegistries.SOUND_EVENTS));
		// Both sides are lists, so the order of the channel's message key set is part of the
		// check, not only which classes are in it.
		assertEquals(List.of(FenravoModVariables.PlayerVariablesSyncMessage.class, SurvivalVisionMessage.class), List.copyOf(NetworkRegistry.CHANNELS.get(0).messages.keySet()));
		assertEquals(List.of(FenravoModKeyMappings.SURVIVAL_VISION), ClientRegistry.KEY_MAPPINGS);
		assertTrue(FenravoModVariables.PLAYER_VARIABLES_CAPABILITY.isRegistered());
	}

	@Test
	void eachLootBlockHasItsBlockItemAndTheCutoutLayer() {
		new Game();
		// These six are as many as the block count expected above (6), so every counted block goes
		// through the BlockItem and render type checks.
		for (RegistryObject<Block> block : List.of(FenravoModBlocks.LOOT_MILITARY, FenravoModBlocks.LOOT_MEDICAL, FenravoModBlocks.LOOT_COMMON, FenravoModBlocks.LOOT_RARE,
				FenravoModBlocks.LOOT_EXTRA_RARE, FenravoModBlocks.LOOT_EPIC)) {
			assertSame(block.get(), ((BlockItem) ForgeRegistries.ITEMS.getValue(block.getId())).m_40614_());
			assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.TYPE_BY_BLOCK.get(block.get()));
		}
	}

	@Test
	void theOtherItemsStackAndDoNothingWhenUsed() {
		Game game = new Game();
		for (RegistryObject<Item> item : List.of(FenravoModItems.EMPITY_CATEEN, FenravoModItems.SODA_COLAEMPITY, FenravoModItems.WATER_BOTTLEEMPITY, FenravoModItems.SODA_DEW,
				FenravoModItems.SODA_DEWEMPITY, FenravoModItems.SODA_PEPE, FenravoModItems.SODA_PEPEEMPITY, FenravoModItems.ITEMICON, FenravoModItems.ITEMICON_2)) {
			ItemStack stack = new ItemStack(item.get(), 64);
			game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
			assertEquals(64, item.get().m_41459_());
			// m_19089_ of the use result must be PASS, and the stack in hand must stay the very
			// same object afterwards.
			assertEquals(InteractionResult.PASS, item.get().m_7203_(game.level, game.player, InteractionHand.MAIN_HAND).m_19089_());
			assertSame(stack, game.player.m_21120_(InteractionHand.MAIN_HAND));
		}
		// This is checked once, after all nine uses, so none of them may have added a sound to
		// game.level.
		assertEquals(0, game.level.sounds.size());
	}
}
