// Stand-in for the host (Minecraft 1.18.2 client): how much a cube grows on each side.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
}
