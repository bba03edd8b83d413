// Stand-in for the host (Minecraft 1.18.2): a configured feature with its placement; placing it places the
// feature at the origin (the stand-in has no chunk generator).
package net.minecraft.world.level.levelgen.placement;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record PlacedFeature(Holder<? extends ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
	@SuppressWarnings({"unchecked", "rawtypes"})
	public boolean place(WorldGenLevel level, Random random, BlockPos origin) {
		ConfiguredFeature<?, ?> configured = feature.m_203334_();
		return configured.feature().m_142674_(new FeaturePlaceContext(level, random, origin, (FeatureConfiguration) configured.config()));
	}
}
