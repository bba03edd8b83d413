// Stand-in for the host (Minecraft 1.18.2): leaves given blocks of a template out.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class BlockIgnoreProcessor extends StructureProcessor {
	public static final BlockIgnoreProcessor f_74046_ = new BlockIgnoreProcessor();
}
