// Stand-in for the host (Minecraft 1.18.2): a block's state; each block here has one.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Material m_60767_() {
		return block.material();
	}

	public boolean m_60795_() {
		return block.material() == Material.f_76296_;
	}
}
