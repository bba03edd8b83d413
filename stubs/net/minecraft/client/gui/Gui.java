// Stand-in for the host (Minecraft 1.18.2 client): nothing reaches a screen; every text and texture drawn
// is kept in FRAME, in order, for a caller to read and clear.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

public class Gui {
	public static final List<Drawn> FRAME = new ArrayList<>();

	/**
	 * A text (with its colour) or a texture (with its size) drawn at x, y.
	 */
	public record Drawn(String text, ResourceLocation texture, int x, int y, int colour, int width, int height) {
	}

	public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		FRAME.add(new Drawn(null, RenderSystem.shaderTextures[0], x, y, 0, width, height));
	}
}
