/*
 * A block whose constructor passes fixed properties to Block, plus a static hook giving it a
 * render type.
 */
package fenravo.block;

import fenravo.init.FenravoModBlocks;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class LootMedicalBlock extends Block {
	public LootMedicalBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60913_(1f, 10f).m_60955_());
	}

	/**
	 * Applies RenderType.m_110463_ to the block FenravoModBlocks.LOOT_MEDICAL supplies, so that
	 * entry must hold its block before this is called.
	 */
	public static void registerRenderLayer() {
		ItemBlockRenderTypes.setRenderLayer(FenravoModBlocks.LOOT_MEDICAL.get(), RenderType.m_110463_());
	}
}
