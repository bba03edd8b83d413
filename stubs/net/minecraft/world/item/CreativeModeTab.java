// Stand-in for the host (Minecraft 1.18.2): the vanilla creative tabs the mod names.
package net.minecraft.world.item;

public class CreativeModeTab {
	public static final CreativeModeTab f_40751_ = new CreativeModeTab("redstone");
	public static final CreativeModeTab f_40753_ = new CreativeModeTab("misc");
	private final String name;

	private CreativeModeTab(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
