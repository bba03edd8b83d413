// Stand-in for the host (Minecraft 1.18.2): a block position; doubles are floored.
package net.minecraft.core;

import net.minecraft.util.Mth;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z) {
		super(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
	}

	/**
	 * Always a new position here; Minecraft returns this when every offset is zero.
	 */
	public BlockPos m_142082_(int dx, int dy, int dz) {
		return new BlockPos(x + dx, y + dy, z + dz);
	}

	public BlockPos m_7949_() {
		return this;
	}

	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() {
			super(0, 0, 0);
		}

		public MutableBlockPos m_122178_(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}

		@Override
		public BlockPos m_7949_() {
			return new BlockPos(x, y, z);
		}
	}
}
