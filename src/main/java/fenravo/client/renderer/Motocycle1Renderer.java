package fenravo.client.renderer;

import fenravo.client.model.Modelmotomodel;
import fenravo.entity.Motocycle1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the motorcycle entity through the shared mob renderer, using the Modelmotomodel layer
 * registered in FenravoModModels.
 */
public class Motocycle1Renderer extends MobRenderer<Motocycle1Entity, Modelmotomodel<Motocycle1Entity>> {
	public Motocycle1Renderer(EntityRendererProvider.Context context) {
		// The model is baked from LAYER_LOCATION when the renderer is built, and 0.5f is the
		// shadow radius.
		super(context, new Modelmotomodel<>(context.m_174023_(Modelmotomodel.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(Motocycle1Entity entity) {
		return new ResourceLocation("fenravo:textures/entities/texturemotocycle2.png");
	}
}
