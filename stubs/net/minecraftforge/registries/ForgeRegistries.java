// Stand-in for the host (Forge 40): the registries the mod fills, with the vanilla entries it names.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;

public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class);
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
	public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>(EntityType.class);
	public static final IForgeRegistry<Feature<?>> FEATURES = new ForgeRegistry<>(Feature.class);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class);
	static {
		// Only these vanilla entries exist here, whereas Forge's registries hold every vanilla
		// entry.
		BLOCKS.register(Blocks.f_50016_);
		ENTITIES.register(EntityType.f_20501_);
		ENTITIES.register(EntityType.f_20532_);
		ResourceLocation drink = new ResourceLocation("entity.generic.drink");
		SOUND_EVENTS.register(new SoundEvent(drink).setRegistryName(drink));
	}
}
