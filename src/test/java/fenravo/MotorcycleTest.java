/*
 * Follows the motorcycle from spawn egg to ride to render. A player at (10.5, 0, 10.5) uses the
 * egg, which must leave a Motocycle1Entity nearby with the mod's type and its sound
 * "fenravo:motosound". Once m_36157_ links the player to it, a single m_7023_ call gives it the
 * player's 90 and moves it along x only. The renderer test checks that the texture resource exists
 * and that bone10 takes the angles passed to m_6973_, in radians.
 */
package fenravo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import fenravo.client.model.Modelmotomodel;
import fenravo.client.renderer.Motocycle1Renderer;
import fenravo.entity.Motocycle1Entity;
import fenravo.init.FenravoModEntities;
import fenravo.init.FenravoModItems;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class MotorcycleTest {
	@Test
	void theSpawnEggMakesAMotorcycleThatGoesWhereItsRiderFaces() {
		Game game = new Game();
		game.player.m_6034_(10.5, 0, 10.5);
		game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(FenravoModItems.MOTOCYCLE_1_SPAWN_EGG.get()));
		FenravoModItems.MOTOCYCLE_1_SPAWN_EGG.get().m_7203_(game.level, game.player, InteractionHand.MAIN_HAND);
		// The box covers 0 to 20 on x and z around the player, so it holds the spawned motorcycle;
		// get(0) throws if nothing spawned.
		Motocycle1Entity motorcycle = game.level.m_45976_(Motocycle1Entity.class, new AABB(0, -1, 0, 20, 2, 20)).get(0);
		assertSame(FenravoModEntities.MOTOCYCLE_1.get(), motorcycle.m_6095_());
		assertEquals("fenravo:motosound", motorcycle.m_7515_().getRegistryName().toString());

		game.player.m_36157_(motorcycle, InteractionHand.MAIN_HAND);
		assertSame(motorcycle, game.player.m_20202_());
		game.player.m_146922_(90);
		game.player.f_20902_ = 1;
		motorcycle.m_7023_(new Vec3(0, 0, 0));
		assertEquals(90, motorcycle.m_146908_());
		// 10.2 is the player's 10.5 less 0.3, the base value LoadTest expects for the motorcycle's
		// Attributes.f_22279_; z stays at 10.5.
		assertEquals(10.2, motorcycle.m_20185_(), 1e-6);
		assertEquals(10.5, motorcycle.m_20189_(), 1e-6);
	}

	@Test
	void theRendererBakesTheRegisteredModelWhoseFrontTurnsWithTheHead() {
		Game game = new Game();
		Motocycle1Renderer renderer = (Motocycle1Renderer) EntityRenderers.RENDERERS.get(FenravoModEntities.MOTOCYCLE_1.get());
		Motocycle1Entity motorcycle = FenravoModEntities.MOTOCYCLE_1.get().m_20615_(game.level);
		assertNotNull(Game.class.getResource("/assets/fenravo/" + renderer.m_5478_(motorcycle).m_135815_()));
		Modelmotomodel<Motocycle1Entity> model = renderer.m_7200_();
		model.m_6973_(motorcycle, 0, 0, 0, 90, 45);
		// The 90 and 45 come back as π/2 and π/4, that is degrees times π/180.
		assertEquals(Math.PI / 2, model.bone10.f_104204_, 1e-6);
		assertEquals(Math.PI / 4, model.bone10.f_104203_, 1e-6);
		assertEquals(0, model.wheel_back_right.f_104204_);
		// Adding up the five offsets along the chain of parts checks them all with one number,
		// though not each one on its own.
		assertEquals(18.8133, model.root.f_104201_ + model.body2.f_104201_ + model.bone10.f_104201_ + model.bone3.f_104201_ + model.wheel_front_right.f_104201_, 1e-4);
	}
}
