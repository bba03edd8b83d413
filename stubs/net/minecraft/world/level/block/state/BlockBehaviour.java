// Stand-in for the host (Minecraft 1.18.2): what a block is made of and how it behaves.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
	protected final Material material;

	/**
	 * Only the material is kept on the block in this stub; Minecraft's block also copies the
	 * strength, sound type and other properties from these Properties.
	 */
	protected BlockBehaviour(Properties properties) {
		this.material = properties.material;
	}

	public static class Properties {
		final Material material;
		float destroyTime;
		float explosionResistance;
		SoundType soundType = SoundType.f_56742_;
		boolean canOcclude = true;

		private Properties(Material material) {
			this.material = material;
		}

		public static Properties m_60939_(Material material) {
			return new Properties(material);
		}

		public Properties m_60913_(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = Math.max(0, explosionResistance);
			return this;
		}

		public Properties m_60918_(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		public Properties m_60955_() {
			this.canOcclude = false;
			return this;
		}
	}
}
