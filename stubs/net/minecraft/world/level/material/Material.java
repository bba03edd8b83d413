// Stand-in for the host (Minecraft 1.18.2): block materials the code names.
package net.minecraft.world.level.material;

public class Material {
	public static final Material f_76296_ = new Material("air");
	public static final Material f_76274_ = new Material("leaves");
	public static final Material f_76275_ = new Material("glass");
	public static final Material f_76314_ = new Material("wool");
	public static final Material f_76315_ = new Material("plant");
	public static final Material f_76317_ = new Material("ice");
	public static final Material f_76320_ = new Material("wood");
	private final String name;

	private Material(String name) {
		this.name = name;
	}

	/**
	 * Minecraft's Material has no name and no such toString; this stub adds both.
	 */
	@Override
	public String toString() {
		return name;
	}
}
