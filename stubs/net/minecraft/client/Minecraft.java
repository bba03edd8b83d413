// Stand-in for the host (Minecraft 1.18.2 client): the client, with its font, its player and the screen
// open, if any. The connection is the local player's.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Font f_91062_ = new Font();
	public final Window window = new Window(320, 240);
	public LocalPlayer f_91074_;
	public Screen f_91080_;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public ClientPacketListener m_91403_() {
		return f_91074_ == null ? null : f_91074_.f_108617_;
	}
}
