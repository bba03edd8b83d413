/*
 * Registers every item of the mod in one deferred item register: a block item for each loot block,
 * the drink and container items, two icon items and a spawn egg for the motorcycle. Block items
 * take their name from the block's id, so each loot block and its item stay paired, and the
 * creative tab is chosen per call. The spawn egg gets the entity's RegistryObject rather than its
 * value, so the entity type need not exist when this class loads.
 */
package fenravo.init;

import fenravo.item.EmpityCateenItem;
import fenravo.item.Itemicon2Item;
import fenravo.item.ItemiconItem;
import fenravo.item.SodaColaItem;
import fenravo.item.SodaColaempityItem;
import fenravo.item.SodaDewItem;
import fenravo.item.SodaDewempityItem;
import fenravo.item.SodaPepeItem;
import fenravo.item.SodaPepeempityItem;
import fenravo.item.WaterBottleItem;
import fenravo.item.WaterBottleempityItem;
import fenravo.item.WaterCateenItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FenravoModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "fenravo");
	/**
	 * Field order sets registration order; REGISTRY must be declared above these because block()
	 * writes to it while the class initializes.
	 */
	public static final RegistryObject<Item> LOOT_MILITARY = block(FenravoModBlocks.LOOT_MILITARY, CreativeModeTab.f_40751_);
	public static final RegistryObject<Item> LOOT_MEDICAL = block(FenravoModBlocks.LOOT_MEDICAL, CreativeModeTab.f_40751_);
	public static final RegistryObject<Item> LOOT_COMMON = block(FenravoModBlocks.LOOT_COMMON, CreativeModeTab.f_40751_);
	public static final RegistryObject<Item> LOOT_RARE = block(FenravoModBlocks.LOOT_RARE, CreativeModeTab.f_40751_);
	public static final RegistryObject<Item> LOOT_EXTRA_RARE = block(FenravoModBlocks.LOOT_EXTRA_RARE, CreativeModeTab.f_40751_);
	public static final RegistryObject<Item> LOOT_EPIC = block(FenravoModBlocks.LOOT_EPIC, CreativeModeTab.f_40751_);
	/**
	 * The remaining items are built directly, each under a literal name that must stay unique
	 * within this register.
	 */
	public static final RegistryObject<Item> WATER_CATEEN = REGISTRY.register("water_cateen", () -> new WaterCateenItem());
	public static final RegistryObject<Item> EMPITY_CATEEN = REGISTRY.register("empity_cateen", () -> new EmpityCateenItem());
	public static final RegistryObject<Item> SODA_COLA = REGISTRY.register("soda_cola", () -> new SodaColaItem());
	public static final RegistryObject<Item> SODA_COLAEMPITY = REGISTRY.register("soda_colaempity", () -> new SodaColaempityItem());
	public static final RegistryObject<Item> WATER_BOTTLE = REGISTRY.register("water_bottle", () -> new WaterBottleItem());
	public static final RegistryObject<Item> WATER_BOTTLEEMPITY = REGISTRY.register("water_bottleempity", () -> new WaterBottleempityItem());
	public static final RegistryObject<Item> SODA_DEW = REGISTRY.register("soda_dew", () -> new SodaDewItem());
	public static final RegistryObject<Item> SODA_DEWEMPITY = REGISTRY.register("soda_dewempity", () -> new SodaDewempityItem());
	public static final RegistryObject<Item> SODA_PEPE = REGISTRY.register("soda_pepe", () -> new SodaPepeItem());
	public static final RegistryObject<Item> SODA_PEPEEMPITY = REGISTRY.register("soda_pepeempity", () -> new SodaPepeempityItem());
	public static final RegistryObject<Item> ITEMICON = REGISTRY.register("itemicon", () -> new ItemiconItem());
	public static final RegistryObject<Item> ITEMICON_2 = REGISTRY.register("itemicon_2", () -> new Itemicon2Item());
	// Spawn Eggs
	public static final RegistryObject<Item> MOTOCYCLE_1_SPAWN_EGG = REGISTRY.register("motocycle_1_spawn_egg",
			() -> new ForgeSpawnEggItem(FenravoModEntities.MOTOCYCLE_1, -6724096, -10066330, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

	/**
	 * Takes the item's name from the block's own id via m_135815_ instead of a literal, so
	 * renaming a block in FenravoModBlocks renames its item too; block.get() sits inside the
	 * supplier because the block has no value until the block registry has fired.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, CreativeModeTab tab) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
	}
}
