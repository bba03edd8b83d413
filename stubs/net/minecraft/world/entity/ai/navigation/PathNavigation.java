// Stand-in for the host (Minecraft 1.18.2): a mob's navigation; it keeps where it was last sent.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private Vec3 destination;

	public boolean m_26519_(double x, double y, double z, double speed) {
		destination = new Vec3(x, y, z);
		return true;
	}

	public Vec3 destination() {
		return destination;
	}
}
