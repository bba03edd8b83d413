/*
 * Defines a client key mapping that tells both the server and the local player about each press
 * and release of the survival vision key, and polls it every client tick while f_91080_ is null.
 * Presses and releases are found by edge detection in the overridden m_7249_, using the previous
 * state kept in isDownOld, and the hold time comes from a shared timestamp set on press.
 */
package fenravo.init;

import fenravo.FenravoMod;
import fenravo.network.SurvivalVisionMessage;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class FenravoModKeyMappings {
	public static final KeyMapping SURVIVAL_VISION = new KeyMapping("key.fenravo.survival_vision", 340, "key.categories.gameplay") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Acts only on a change of state: a press sends type 0 with a zero duration and stamps
			// the time, a release sends type 1 with the milliseconds since that stamp, e.g. press
			// at 1000 and release at 1750 gives 750.
			if (this.isDownOld != isDown && isDown) {
				int type = 0;
				int pressedms = 0;
				FenravoMod.PACKET_HANDLER.sendToServer(new SurvivalVisionMessage(type, pressedms));
				SurvivalVisionMessage.pressAction(Minecraft.m_91087_().f_91074_, type, pressedms);
				SURVIVAL_VISION_LASTPRESS = System.currentTimeMillis();
			} else if (this.isDownOld != isDown && !isDown) {
				int type = 1;
				int pressedms = (int) (System.currentTimeMillis() - SURVIVAL_VISION_LASTPRESS);
				FenravoMod.PACKET_HANDLER.sendToServer(new SurvivalVisionMessage(type, pressedms));
				SurvivalVisionMessage.pressAction(Minecraft.m_91087_().f_91074_, type, pressedms);
			}
			this.isDownOld = isDown;
		}
	};
	private static long SURVIVAL_VISION_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyBindings(FMLClientSetupEvent event) {
		ClientRegistry.registerKeyBinding(SURVIVAL_VISION);
	}

	@Mod.EventBusSubscriber({Dist.CLIENT})
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				SURVIVAL_VISION.m_90859_();
			}
		}
	}
}
