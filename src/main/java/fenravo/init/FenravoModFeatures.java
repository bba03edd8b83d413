/*
 * Registers thirteen world-gen features and, for each, records where it is placed: the generation
 * step, a set of biomes and a supplier of the placed feature. The feature supplier goes to the
 * deferred register, while the record goes into a private list read only by the biome hook. When
 * each biome loads, addFeaturesToBiomes walks those records and appends the placed feature to that
 * biome's generation settings for the recorded step. Every feature here uses the
 * surface-structures step.
 */
package fenravo.init;

import fenravo.world.features.Hospital1Feature;
import fenravo.world.features.House1Feature;
import fenravo.world.features.LootcommonnFeature;
import fenravo.world.features.LootepiccFeature;
import fenravo.world.features.LootextrarareeFeature;
import fenravo.world.features.LootmedicallFeature;
import fenravo.world.features.LootmilitarFeature;
import fenravo.world.features.LootrareeFeature;
import fenravo.world.features.Prison1Feature;
import fenravo.world.features.Ruins1Feature;
import fenravo.world.features.Ruins2Feature;
import fenravo.world.features.Tower1Feature;
import fenravo.world.features.Tower2Feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The bare annotation subscribes to the game event bus, where BiomeLoadingEvent is posted, not the
 * mod bus.
 */
@Mod.EventBusSubscriber
public class FenravoModFeatures {
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, "fenravo");
	/**
	 * Must be declared above the feature fields: static initializers run top to bottom and
	 * register() adds to this list, so declaring it lower would leave it null when the first
	 * feature field is set.
	 */
	private static final List<FeatureRegistration> FEATURE_REGISTRATIONS = new ArrayList<>();
	public static final RegistryObject<Feature<?>> HOSPITAL_1 = register("hospital_1", Hospital1Feature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Hospital1Feature.GENERATE_BIOMES, Hospital1Feature::placedFeature));
	public static final RegistryObject<Feature<?>> PRISON_1 = register("prison_1", Prison1Feature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Prison1Feature.GENERATE_BIOMES, Prison1Feature::placedFeature));
	public static final RegistryObject<Feature<?>> TOWER_1 = register("tower_1", Tower1Feature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Tower1Feature.GENERATE_BIOMES, Tower1Feature::placedFeature));
	public static final RegistryObject<Feature<?>> TOWER_2 = register("tower_2", Tower2Feature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Tower2Feature.GENERATE_BIOMES, Tower2Feature::placedFeature));
	public static final RegistryObject<Feature<?>> RUINS_1 = register("ruins_1", Ruins1Feature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Ruins1Feature.GENERATE_BIOMES, Ruins1Feature::placedFeature));
	public static final RegistryObject<Feature<?>> RUINS_2 = register("ruins_2", Ruins2Feature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, Ruins2Feature.GENERATE_BIOMES, Ruins2Feature::placedFeature));
	public static final RegistryObject<Feature<?>> HOUSE_1 = register("house_1", House1Feature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, House1Feature.GENERATE_BIOMES, House1Feature::placedFeature));
	public static final RegistryObject<Feature<?>> LOOTMILITAR = register("lootmilitar", LootmilitarFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, LootmilitarFeature.GENERATE_BIOMES, LootmilitarFeature::placedFeature));
	public static final RegistryObject<Feature<?>> LOOTMEDICALL = register("lootmedicall", LootmedicallFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, LootmedicallFeature.GENERATE_BIOMES, LootmedicallFeature::placedFeature));
	public static final RegistryObject<Feature<?>> LOOTRAREE = register("lootraree", LootrareeFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, LootrareeFeature.GENERATE_BIOMES, LootrareeFeature::placedFeature));
	public static final RegistryObject<Feature<?>> LOOTEXTRARAREE = register("lootextrararee", LootextrarareeFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, LootextrarareeFeature.GENERATE_BIOMES, LootextrarareeFeature::placedFeature));
	public static final RegistryObject<Feature<?>> LOOTEPICC = register("lootepicc", LootepiccFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, LootepiccFeature.GENERATE_BIOMES, LootepiccFeature::placedFeature));
	public static final RegistryObject<Feature<?>> LOOTCOMMONN = register("lootcommonn", LootcommonnFeature::feature,
			new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, LootcommonnFeature.GENERATE_BIOMES, LootcommonnFeature::placedFeature));

	/**
	 * Records the placement before registering the feature, so the list holds one entry per call
	 * in field order, which is also the order the placed features are appended within each biome.
	 */
	private static RegistryObject<Feature<?>> register(String registryname, Supplier<Feature<?>> feature, FeatureRegistration featureRegistration) {
		FEATURE_REGISTRATIONS.add(featureRegistration);
		return REGISTRY.register(registryname, feature);
	}

	@SubscribeEvent
	public static void addFeaturesToBiomes(BiomeLoadingEvent event) {
		for (FeatureRegistration registration : FEATURE_REGISTRATIONS) {
			// A null biome set means every biome; otherwise the loading biome's name must be in
			// the set, e.g. a set holding one biome name adds the feature to that biome and skips
			// all others.
			if (registration.biomes() == null || registration.biomes().contains(event.getName())) {
				// The supplier is called afresh for each matching biome, so the placed feature is
				// read only while biomes load, never at class load.
				event.getGeneration().getFeatures(registration.stage()).add(registration.placedFeature().get());
			}
		}
	}

	/**
	 * Keeps a feature's step, biome filter and placed-feature supplier together; the biomes set
	 * may be null, which the hook reads as all biomes.
	 */
	private record FeatureRegistration(GenerationStep.Decoration stage, Set<ResourceLocation> biomes, Supplier<Holder<PlacedFeature>> placedFeature) {
	}
}
