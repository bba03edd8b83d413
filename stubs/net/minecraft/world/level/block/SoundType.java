// Stand-in for the host (Minecraft 1.18.2): the sound set of a block.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType f_56742_ = new SoundType("stone");
	public static final SoundType f_56736_ = new SoundType("wood");
	private final String name;

	private SoundType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
