/*
 * Tries four times to place a dead bush at a random column within seven blocks of the origin on
 * both horizontal axes. Each try takes the heightmap value directly as the target y, that is, the
 * first position above the surface. A try is skipped when that position fails the level's m_46859_
 * check or the bush state's m_60710_ check, so failed tries write nothing, and the method returns
 * true if at least one bush was set.
 */
package ua.mideza.echoesofhumanity.world.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import ua.mideza.echoesofhumanity.registry.ModBlocks;

public final class DeadBushFeature extends Feature<NoneFeatureConfiguration> {
    private static final int PATCH_TRIES = 4;
    private static final int HORIZONTAL_SPREAD = 7;

    public DeadBushFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        boolean changed = false;

        for (int attempt = 0; attempt < PATCH_TRIES; attempt++) {
            // The bound 2 × 7 + 1 = 15, minus 7, gives offsets from -7 to 7, a 15 × 15 square
            // around the origin.
            int x = origin.m_123341_() + random.m_188503_(HORIZONTAL_SPREAD * 2 + 1) - HORIZONTAL_SPREAD;
            int z = origin.m_123343_() + random.m_188503_(HORIZONTAL_SPREAD * 2 + 1) - HORIZONTAL_SPREAD;
            int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z);
            BlockPos position = new BlockPos(x, surfaceY, z);
            BlockState bushState = ModBlocks.DEAD_BUSH.get().m_49966_();

            // Either failed check skips only this attempt; the loop continues with the next try.
            if (!level.m_46859_(position) || !bushState.m_60710_(level, position)) {
                continue;
            }

            level.m_7731_(position, bushState, 2);
            changed = true;
        }

        return changed;
    }
}
