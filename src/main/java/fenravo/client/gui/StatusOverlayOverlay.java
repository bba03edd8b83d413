/*
 * Draws a status panel near the top-right corner of the screen for the local player, before the
 * game's own overlay. It sets render state, then draws a background texture, a row of ten water
 * slots, a logo, translated labels and text values, and finally restores the state. The values
 * shown, and which optional images or labels appear, come from procedure classes that are each
 * given the player. The overlay only places their results.
 */
package fenravo.client.gui;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import fenravo.procedures.CountTag41Procedure;
import fenravo.procedures.PlayerNameTagProcedure;
import fenravo.procedures.StatusTag1Procedure;
import fenravo.procedures.StatusTag2Procedure;
import fenravo.procedures.StatusTag4Procedure;
import fenravo.procedures.TagDaysProcedure;
import fenravo.procedures.TagHeroProcedure;
import fenravo.procedures.TagMurderProcedure;
import fenravo.procedures.TagSurvivorProcedure;
import fenravo.procedures.WaterLightProcedure;
import fenravo.procedures.Waterpixel10Procedure;
import fenravo.procedures.Waterpixel1Procedure;
import fenravo.procedures.Waterpixel2Procedure;
import fenravo.procedures.Waterpixel3Procedure;
import fenravo.procedures.Waterpixel4Procedure;
import fenravo.procedures.Waterpixel5Procedure;
import fenravo.procedures.Waterpixel6Procedure;
import fenravo.procedures.Waterpixel7Procedure;
import fenravo.procedures.Waterpixel8Procedure;
import fenravo.procedures.Waterpixel9Procedure;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class StatusOverlayOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGameOverlayEvent.Pre event) {
		// Forge fires the pre-render event once per overlay element type. Limiting it to ALL draws
		// the panel once per frame rather than once per element.
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			int w = event.getWindow().m_85445_();
			int h = event.getWindow().m_85446_();
			// Anchors the panel 105 pixels left of the window's right edge and 3 pixels below the
			// top. Every later coordinate is an offset from this point, so moving the panel only
			// needs these two values.
			int posX = w + -105;
			int posY = 3;
			Player entity = Minecraft.m_91087_().f_91074_;
			RenderSystem.m_69465_();
			// Paired with the same call given true after drawing, so the rest of the overlay is
			// not left in this state.
			RenderSystem.m_69458_(false);
			RenderSystem.m_69478_();
			RenderSystem.m_157427_(GameRenderer::m_172817_);
			RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			RenderSystem.m_157429_(1, 1, 1, 1);
			RenderSystem.m_157456_(0, new ResourceLocation("fenravo:textures/screens/backstatus2.png"));
			// The background is 107 by 98 pixels, and its texture size equals the drawn size, so
			// the whole image is drawn unscaled.
			Gui.m_93133_(event.getMatrixStack(), posX, posY, 0, 0, 107, 98, 107, 98);
			{
				// The water row sits 51 pixels below the panel top, between the water-level label
				// at 41 and the humanity label at 64.
				int waterRowY = posY + 51;
				// Draws ten empty slots 8 pixels apart, each 10 pixels wide, so neighbours overlap
				// by 2. Slot 0 starts at posX+11 and slot 9 at posX+83, ending at posX+93.
				for (int slot = 0; slot < 10; slot++) {
					RenderSystem.m_157456_(0, new ResourceLocation("fenravo:textures/screens/water0.png"));
					Gui.m_93133_(event.getMatrixStack(), posX + 11 + slot * 8, waterRowY, 0, 0, 10, 13, 10, 13);
				}
				// Each of the ten procedures decides one slot, left to right. A true result draws
				// the filled texture over that slot's empty one, so these offsets must keep the
				// 8-pixel step used in the loop above.
				if (Waterpixel1Procedure.execute(entity)) {
					drawWaterPixel(event, posX + 11, waterRowY);
				}
				if (Waterpixel2Procedure.execute(entity)) {
					drawWaterPixel(event, posX + 11 + 8, waterRowY);
				}
				if (Waterpixel3Procedure.execute(entity)) {
					drawWaterPixel(event, posX + 11 + 16, waterRowY);
				}
				if (Waterpixel4Procedure.execute(entity)) {
					drawWaterPixel(event, posX + 11 + 24, waterRowY);
				}
				if (Waterpixel5Procedure.execute(entity)) {
					drawWaterPixel(event, posX + 11 + 32, waterRowY);
				}
				if (Waterpixel6Procedure.execute(entity)) {
					drawWaterPixel(event, posX + 11 + 40, waterRowY);
				}
				if (Waterpixel7Procedure.execute(entity)) {
					drawWaterPixel(event, posX + 11 + 48, waterRowY);
				}
				if (Waterpixel8Procedure.execute(entity)) {
					drawWaterPixel(event, posX + 11 + 56, waterRowY);
				}
				if (Waterpixel9Procedure.execute(entity)) {
					drawWaterPixel(event, posX + 11 + 64, waterRowY);
				}
				if (Waterpixel10Procedure.execute(entity)) {
					drawWaterPixel(event, posX + 11 + 72, waterRowY);
				}
				// This image is 81 pixels wide from posX+11, covering the row up to posX+92. It
				// sits one pixel higher and is one pixel taller than the slots, and it is drawn
				// after them so it lies on top.
				if (WaterLightProcedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("fenravo:textures/screens/water3.png"));
					Gui.m_93133_(event.getMatrixStack(), posX + 11, waterRowY - 1, 0, 0, 81, 14, 81, 14);
				}
			}
			// The logo is drawn after the background so it stays visible at the panel's top.
			RenderSystem.m_157456_(0, new ResourceLocation("fenravo:textures/screens/twclogo.png"));
			Gui.m_93133_(event.getMatrixStack(), posX + 7, posY, 0, 0, 95, 13, 95, 13);
			// The player name and the value texts below come as strings from their procedures,
			// while the labels go through translation keys.
			Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), PlayerNameTagProcedure.execute(entity), posX + 3, posY + 14, -1);
			Minecraft.m_91087_().f_91062_.m_92889_(event.getMatrixStack(),
			 new TranslatableComponent("gui.fenravo.status_overlay.label_players_killed"), posX + 3, posY + 23, -1);
			Minecraft.m_91087_().f_91062_.m_92889_(event.getMatrixStack(),
			 new TranslatableComponent("gui.fenravo.status_overlay.label_zombies_killed"), posX + 3, posY + 32, -1);
			Minecraft.m_91087_().f_91062_.m_92889_(event.getMatrixStack(),
			 new TranslatableComponent("gui.fenravo.status_overlay.label_water_level"), posX + 25, posY + 41, -1);
			Minecraft.m_91087_().f_91062_.m_92889_(event.getMatrixStack(),
			 new TranslatableComponent("gui.fenravo.status_overlay.label_humanity"), posX + 3, posY + 64, -1);
			// The values are placed at x offset 77, to the right of their labels on the same rows,
			// 23 and 32.
			Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), StatusTag1Procedure.execute(entity), posX + 77, posY + 23, -1);
			Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), StatusTag2Procedure.execute(entity), posX + 77, posY + 32, -1);
			// The humanity value is always drawn once. If the count procedure returns true, the
			// same text is drawn again at the same spot with another colour value, covering the
			// first.
			Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), StatusTag4Procedure.execute(entity), posX + 50, posY + 65, -3342388);
			if (CountTag41Procedure.execute(entity)) {
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), StatusTag4Procedure.execute(entity), posX + 50, posY + 65, -39322);
			}
			// All three status labels share one position. If more than one procedure returns true,
			// the one drawn later lies on top, so the hero or murder label covers the survivor
			// label.
			if (TagSurvivorProcedure.execute(entity)) {
				Minecraft.m_91087_().f_91062_.m_92889_(event.getMatrixStack(), new TranslatableComponent("gui.fenravo.status_overlay.label_survivor"), posX + 41, posY + 75, -3355444);
			}
			if (TagHeroProcedure.execute(entity)) {
				Minecraft.m_91087_().f_91062_.m_92889_(event.getMatrixStack(), new TranslatableComponent("gui.fenravo.status_overlay.label_hero"), posX + 41, posY + 75, -13312);
			}
			if (TagMurderProcedure.execute(entity)) {
				Minecraft.m_91087_().f_91062_.m_92889_(event.getMatrixStack(),
				 new TranslatableComponent("gui.fenravo.status_overlay.label_murder"), posX + 41, posY + 75, -6750208);
			}
			Minecraft.m_91087_().f_91062_.m_92889_(event.getMatrixStack(),
			 new TranslatableComponent("gui.fenravo.status_overlay.label_status"), posX + 3, posY + 74, -1);
			Minecraft.m_91087_().f_91062_.m_92889_(event.getMatrixStack(),
			 new TranslatableComponent("gui.fenravo.status_overlay.label_day"), posX + 3, posY + 84, -1);
			// The day count is drawn one pixel lower than its label's row.
			Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), TagDaysProcedure.execute(entity), posX + 25, posY + 85, -13261);
			// Restores the state changed before drawing, so later overlay rendering starts from
			// it.
			RenderSystem.m_69458_(true);
			RenderSystem.m_69453_();
			RenderSystem.m_69482_();
			RenderSystem.m_69461_();
			RenderSystem.m_157429_(1, 1, 1, 1);
		}
	}

	/**
	 * Draws the filled water texture at 10 by 13 pixels, the same size as an empty slot, so it
	 * covers that slot exactly. It binds the texture on every call.
	 */
	private static void drawWaterPixel(RenderGameOverlayEvent event, int x, int y) {
		RenderSystem.m_157456_(0, new ResourceLocation("fenravo:textures/screens/water1.png"));
		Gui.m_93133_(event.getMatrixStack(), x, y, 0, 0, 10, 13, 10, 13);
	}
}
