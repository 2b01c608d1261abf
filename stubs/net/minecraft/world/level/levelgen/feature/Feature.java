// Stand-in for Minecraft's Feature, used only to build and run the mod here.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    protected Feature(Codec<FC> codec) {
    }

    // Places the feature around the context's origin; answers whether anything was placed.
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
