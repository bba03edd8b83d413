// Stand-in for the host (Minecraft 1.18.2): what procedures receive as their world.
package net.minecraft.world.level;

public interface LevelAccessor {
}
