// Stand-in for Minecraft's FeaturePlaceContext, used only to build and run the mod here.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Unlike Minecraft's, this context carries no chunk generator or configuration, only level, random
 * and origin.
 */
public class FeaturePlaceContext<FC extends FeatureConfiguration> {
    private final WorldGenLevel level;
    private final RandomSource random;
    private final BlockPos origin;

    public FeaturePlaceContext(WorldGenLevel level, RandomSource random, BlockPos origin) {
        this.level = level;
        this.random = random;
        this.origin = origin;
    }

    public WorldGenLevel m_159774_() {
        return this.level;
    }

    public RandomSource m_225041_() {
        return this.random;
    }

    public BlockPos m_159777_() {
        return this.origin;
    }
}
