/*
 * Registers a NoneFeatureConfiguration feature whose m_142674_ rolls a 0.5% chance per call. If it
 * passes, the "tower_2" template's m_74536_ is called once at a random column within 0..15 of the
 * context origin, at the OCEAN_FLOOR_WG height. feature() must run before placedFeature() gives
 * non-null.
 */
package fenravo.world.features;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Places one copy of the "tower_2" template. Only dimensions listed in generate_dimensions are
 * accepted.
 */
public class Tower2Feature extends Feature<NoneFeatureConfiguration> {
	public static Tower2Feature FEATURE = null;
	public static Holder<ConfiguredFeature<NoneFeatureConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * Creates the instance, then the configured holder from FEATURE and the placed holder from
	 * CONFIGURED_FEATURE, so this order is required; an empty List.of() goes to the placed holder.
	 */
	public static Feature<?> feature() {
		FEATURE = new Tower2Feature();
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("fenravo:tower_2", FEATURE, FeatureConfiguration.f_67737_);
		PLACED_FEATURE = PlacementUtils.m_206509_("fenravo:tower_2", CONFIGURED_FEATURE, List.of());
		return FEATURE;
	}

	/**
	 * Null if feature() has not run.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Only Level.f_46428_ is allowed; any other level key returns false before any template or
	 * random step.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);
	/**
	 * Stored once non-null. While it is null, each call retries m_74341_ and returns false on a
	 * null result.
	 */
	private StructureTemplate template = null;

	public Tower2Feature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		if (!generate_dimensions.contains(context.m_159774_().m_6018_().m_46472_()))
			return false;
		if (template == null)
			template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("fenravo", "tower_2"));
		if (template == null)
			return false;
		// True only after an m_74536_ call returns true; false when the roll fails.
		boolean anyPlaced = false;
		// The roll is 1..1000000, so 5000 gives a 0.5% chance per call.
		if (context.m_159776_().nextInt(1000000) + 1 <= 5000) {
			// nextInt(1) is always 0, so count is always 1.
			int count = context.m_159776_().nextInt(1) + 1;
			for (int a = 0; a < count; a++) {
				int i = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int k = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				// The -1 here is reversed by the +1 in spawnTo: a heightmap value of 72 gives j 71
				// and y 72.
				int j = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, i, k) - 1;
				BlockPos spawnTo = new BlockPos(i + 0, j + 1, k + 0);
				// Draw order per copy is x offset, z offset, mirror index 0 or 1, then rotation
				// index 0..2. Reordering them shifts the values each draw receives.
				if (template.m_74536_(context.m_159774_(), spawnTo, spawnTo,
						new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)])
								.m_74379_(Rotation.values()[context.m_159776_().nextInt(3)]).m_74390_(context.m_159776_())
								.m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false),
						context.m_159776_(), 2))
					anyPlaced = true;
			}
		}
		return anyPlaced;
	}
}
