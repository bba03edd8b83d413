/*
 * Registers the motorcycle model's layer definition on the client under
 * Modelmotomodel.LAYER_LOCATION, the same key Motocycle1Renderer passes to m_174023_ when it
 * builds its model, so both must use one location.
 */
package fenravo.init;

import fenravo.client.model.Modelmotomodel;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class FenravoModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelmotomodel.LAYER_LOCATION, Modelmotomodel::createBodyLayer);
	}
}
