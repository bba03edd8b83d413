// Stand-in for the host (Minecraft 1.18.2): a placement rule.
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {
}
