// Stand-in for Minecraft's NoneFeatureConfiguration, used only to build and run the mod here.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public final class NoneFeatureConfiguration implements FeatureConfiguration {
    public static final Codec<NoneFeatureConfiguration> f_67815_ = new Codec<>() {
    };

    private NoneFeatureConfiguration() {
    }
}
