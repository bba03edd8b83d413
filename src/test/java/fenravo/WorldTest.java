/*
 * Checks two world hooks: the song played as the level ticks, and the surface features added to a
 * biome as it loads. The song test ticks 200 times and expects a single sound, at the living
 * player's position. The feature test pairs each of the thirteen features with the template at the
 * same index in TEMPLATES. Each feature must place only into game.level, never into the level
 * built on Level.f_46429_.
 */
package fenravo;

import static fenravo.Game.post;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class WorldTest {
	/**
	 * Order matters here: index i must name the template that the i-th SURFACE_STRUCTURES feature
	 * places.
	 */
	private static final List<String> TEMPLATES = List.of("hospital_1", "prison_1", "tower_1", "tower_2", "ruins_1", "ruins_2", "house_1", "lootmilitar", "lootmedical", "lootrare",
			"lootextrarare", "lootepic", "lootcommon");

	@Test
	void theSongPlaysAtEachLivingPlayerOnceEvery200LevelTicks() {
		Game game = new Game();
		game.level.setGameTime(1);
		game.player.m_6034_(5, 0, 7);
		ServerPlayer spectator = game.join("Ghost");
		spectator.f_8941_.m_143473_(GameType.SPECTATOR);
		for (int i = 0; i < 200; i++)
			game.worldTick();
		List<Level.PlayedSound> songs = game.level.sounds.stream().filter(s -> s.sound().m_11660_().toString().equals("fenravo:thewalkingdeadsong")).toList();
		// Exactly one song is expected over 200 ticks from game time 1, even though two players
		// joined; the spectator gets none.
		assertEquals(1, songs.size());
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("fenravo:thewalkingdeadsong")), songs.get(0).sound());
		assertEquals(List.of(5.0, 0.0, 7.0), List.of(songs.get(0).x(), songs.get(0).y(), songs.get(0).z()));
		assertEquals(SoundSource.MUSIC, songs.get(0).source());
	}

	@Test
	void everyBiomeGetsTheThirteenFeaturesAndEachPlacesItsTemplateInTheOverworldOnly() {
		Game game = new Game();
		BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();
		post(new BiomeLoadingEvent(new ResourceLocation("minecraft:plains"), generation));
		// Thirteen features, the same number as TEMPLATES holds and as LoadTest counts in
		// ForgeRegistries.FEATURES.
		List<Holder<PlacedFeature>> features = generation.getFeatures(GenerationStep.Decoration.SURFACE_STRUCTURES);
		assertEquals(13, features.size());
		ServerLevel nether = new ServerLevel(Level.f_46429_);
		for (int i = 0; i < features.size(); i++) {
			StructureTemplate template = game.level.m_8875_().m_74341_(new ResourceLocation("fenravo", TEMPLATES.get(i)));
			int placed = template.placements.size();
			// A false result must also leave the template's list of placements unchanged.
			assertFalse(features.get(i).m_203334_().place(nether, Game.LOWEST, new BlockPos(16, 0, 16)));
			assertEquals(placed, template.placements.size());
			assertTrue(features.get(i).m_203334_().place(game.level, Game.LOWEST, new BlockPos(16, 0, 16)));
			assertTrue(template.placements.size() > placed, TEMPLATES.get(i));
			// The placement lands at y -64 although the feature was given y 0, and x and z stay at
			// 16.
			assertEquals(new StructureTemplate.Placement(game.level, new BlockPos(16, -64, 16)), template.placements.get(placed));
		}
	}
}
