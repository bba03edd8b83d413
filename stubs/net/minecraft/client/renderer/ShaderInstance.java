// Stand-in for the host (Minecraft 1.18.2 client): a named shader; nothing is compiled.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {
}
