// Stand-in for the host (Minecraft 1.18.2): a server level; the structure manager is the server's, shared.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

public class ServerLevel extends Level implements WorldGenLevel {
	private static final StructureManager STRUCTURE_MANAGER = new StructureManager();

	public ServerLevel(ResourceKey<Level> dimension) {
		super(dimension, false);
	}

	public StructureManager m_8875_() {
		return STRUCTURE_MANAGER;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	/**
	 * One above the highest block set in the column, or the bottom of the world when none is.
	 */
	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		return blocks.keySet().stream().filter(p -> p.m_123341_() == x && p.m_123343_() == z).mapToInt(p -> p.m_123342_() + 1).max().orElse(-64);
	}
}
