// Stand-in for the host (Minecraft 1.18.2): a literal text.
package net.minecraft.network.chat;

public record TextComponent(String getString) implements Component {
}
