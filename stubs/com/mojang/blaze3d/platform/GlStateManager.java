// Stand-in for the host (Minecraft 1.18.2 client): blend factors.
package com.mojang.blaze3d.platform;

public class GlStateManager {
	public enum SourceFactor {
		ONE, SRC_ALPHA, ZERO
	}

	public enum DestFactor {
		ONE, ONE_MINUS_SRC_ALPHA, ZERO
	}
}
