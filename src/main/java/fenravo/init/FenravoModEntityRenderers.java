/*
 * Binds the motorcycle entity type to Motocycle1Renderer on the client; the renderer is built from
 * the context given here, which must already hold the model layer that FenravoModModels registers.
 */
package fenravo.init;

import fenravo.client.renderer.Motocycle1Renderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class FenravoModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(FenravoModEntities.MOTOCYCLE_1.get(), Motocycle1Renderer::new);
	}
}
