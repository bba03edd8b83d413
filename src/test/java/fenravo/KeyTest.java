/*
 * Checks that pressing key 340 (LEFT_SHIFT) gives both game.player and game.local the effect
 * MobEffects.f_19611_, with m_19571_ false on game.player's instance, and that releasing the key
 * takes the effect off both.
 */
package fenravo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

class KeyTest {
	private static final int LEFT_SHIFT = 340;

	@Test
	void holdingTheSurvivalVisionKeyGivesNightVisionOnBothSides() {
		Game game = new Game();
		KeyMapping.set(LEFT_SHIFT, true);
		assertTrue(game.player.m_21023_(MobEffects.f_19611_));
		assertTrue(game.local.m_21023_(MobEffects.f_19611_));
		assertFalse(game.player.m_21124_(MobEffects.f_19611_).m_19571_());
		KeyMapping.set(LEFT_SHIFT, false);
		assertFalse(game.player.m_21023_(MobEffects.f_19611_));
		assertFalse(game.local.m_21023_(MobEffects.f_19611_));
	}
}
