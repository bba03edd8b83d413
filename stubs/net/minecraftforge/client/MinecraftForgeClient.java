// Stand-in for the host (Forge 40 client): with no frames between ticks, the partial tick is whole.
package net.minecraftforge.client;

public class MinecraftForgeClient {
	public static float getPartialTick() {
		return 1.0F;
	}
}
