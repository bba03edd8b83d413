// Stand-in for the host (Minecraft 1.18.2): a block with one state.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class Block extends BlockBehaviour implements ItemLike {
	private final BlockState defaultState = new BlockState(this);

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public Material material() {
		return material;
	}

	/**
	 * A block without BlockItem gives null here; the game gives air.
	 */
	@Override
	public Item m_5456_() {
		return Item.BY_BLOCK.get(this);
	}
}
