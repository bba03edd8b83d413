// Stand-in for the host (Minecraft 1.18.2 client): an open screen.
package net.minecraft.client.gui.screens;

public class Screen {
}
