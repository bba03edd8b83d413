/*
 * Registers six loot blocks under the fenravo namespace through one deferred block register, and
 * on the physical client sets up each block's render layer once client setup fires. The
 * RegistryObject fields are read by FenravoModItems, which wraps each block in a BlockItem, so a
 * block added here also needs a matching entry there.
 */
package fenravo.init;

import fenravo.block.LootCommonBlock;
import fenravo.block.LootEpicBlock;
import fenravo.block.LootExtraRareBlock;
import fenravo.block.LootMedicalBlock;
import fenravo.block.LootMilitaryBlock;
import fenravo.block.LootRareBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FenravoModBlocks {
	/**
	 * Holds the deferred entries; the suppliers below run only when the block registry fires, so
	 * get() on any field before then has no block to return.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "fenravo");
	public static final RegistryObject<Block> LOOT_MILITARY = REGISTRY.register("loot_military", () -> new LootMilitaryBlock());
	public static final RegistryObject<Block> LOOT_MEDICAL = REGISTRY.register("loot_medical", () -> new LootMedicalBlock());
	public static final RegistryObject<Block> LOOT_COMMON = REGISTRY.register("loot_common", () -> new LootCommonBlock());
	public static final RegistryObject<Block> LOOT_RARE = REGISTRY.register("loot_rare", () -> new LootRareBlock());
	public static final RegistryObject<Block> LOOT_EXTRA_RARE = REGISTRY.register("loot_extra_rare", () -> new LootExtraRareBlock());
	public static final RegistryObject<Block> LOOT_EPIC = REGISTRY.register("loot_epic", () -> new LootEpicBlock());

	/**
	 * Limited to the client dist and the mod bus so the render-layer calls, which touch client
	 * classes, are never loaded on a dedicated server.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
	public static class ClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			LootMilitaryBlock.registerRenderLayer();
			LootMedicalBlock.registerRenderLayer();
			LootCommonBlock.registerRenderLayer();
			LootRareBlock.registerRenderLayer();
			LootExtraRareBlock.registerRenderLayer();
			LootEpicBlock.registerRenderLayer();
		}
	}
}
