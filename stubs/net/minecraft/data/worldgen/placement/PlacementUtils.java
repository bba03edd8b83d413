// Stand-in for the host (Minecraft 1.18.2): registers placed features by id.
package net.minecraft.data.worldgen.placement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
	public static final Map<String, Holder<PlacedFeature>> PLACED = new HashMap<>();

	public static Holder<PlacedFeature> m_206509_(String id, Holder<? extends ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
		Holder<PlacedFeature> holder = Holder.m_205709_(new PlacedFeature(feature, List.copyOf(placement)));
		// Kept in a plain map here, not in Minecraft's built-in placed-feature registry.
		PLACED.put(id, holder);
		return holder;
	}
}
