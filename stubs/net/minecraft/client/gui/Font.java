// Stand-in for the host (Minecraft 1.18.2 client): draws text into Gui.FRAME; 6 px a character.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Font {
	public int m_92883_(PoseStack poseStack, String text, float x, float y, int colour) {
		Gui.FRAME.add(new Gui.Drawn(text, null, (int) x, (int) y, colour, 0, 0));
		return (int) x + text.length() * 6;
	}

	public int m_92889_(PoseStack poseStack, Component text, float x, float y, int colour) {
		return m_92883_(poseStack, text.getString(), x, y, colour);
	}
}
