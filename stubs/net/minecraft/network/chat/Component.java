// Stand-in for the host (Minecraft 1.18.2): a text.
package net.minecraft.network.chat;

public interface Component {
	String getString();
}
