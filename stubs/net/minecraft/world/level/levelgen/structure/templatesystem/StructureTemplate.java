// Stand-in for the host (Minecraft 1.18.2): a structure template. Placing records where it went; its
// blocks are not read.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.WorldGenLevel;

public class StructureTemplate {
	public record Placement(WorldGenLevel level, BlockPos pos) {
	}

	public final ResourceLocation id;
	public final List<Placement> placements = new ArrayList<>();

	public StructureTemplate(ResourceLocation id) {
		this.id = id;
	}

	public boolean m_74536_(WorldGenLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, Random random, int flags) {
		placements.add(new Placement(level, pos));
		return true;
	}
}
