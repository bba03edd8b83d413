// Stand-in for the host (Minecraft 1.18.2): the empty feature configuration.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public class NoneFeatureConfiguration implements FeatureConfiguration {
	public static final Codec<NoneFeatureConfiguration> f_67815_ = new Codec<>() {
	};
}
