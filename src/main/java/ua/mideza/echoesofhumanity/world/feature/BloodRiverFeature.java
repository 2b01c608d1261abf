/*
 * Cuts a meandering blood channel through the 16×16 column range that contains the origin.
 * m_142674_ picks a random axis, phase and sideways offset, then walks steps along that axis. At
 * each step it sends a cross-section of columns to placeBloodColumn for the core and to
 * placeRiverBank for the edges. Both helpers use the same surface test in isReplaceableSurface,
 * and columns that BloodPondFeature.isLakeColumn reports are left untouched.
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
import ua.mideza.echoesofhumanity.registry.ModFluids;

public final class BloodRiverFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Columns per chunk side; the chunk bounds below are aligned to multiples of it.
     */
    private static final int CHUNK_SIZE = 16;

    public BloodRiverFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();

        // floorDiv rounds toward negative infinity, so an origin x of -5 gives chunkMinX -16 and
        // chunkMaxX -1, where plain division would give 0.
        int chunkMinX = Math.floorDiv(origin.m_123341_(), CHUNK_SIZE) * CHUNK_SIZE;
        int chunkMinZ = Math.floorDiv(origin.m_123343_(), CHUNK_SIZE) * CHUNK_SIZE;
        int chunkMaxX = chunkMinX + CHUNK_SIZE - 1;
        int chunkMaxZ = chunkMinZ + CHUNK_SIZE - 1;
        // alongX picks the axis the river runs along; the bend is applied on the other axis and is
        // measured from the origin, not from the chunk corner.
        boolean alongX = random.m_188499_();
        double bendPhase = random.m_188500_() * Math.PI * 2.0;
        // baseBend is one sideways offset shared by every step in this chunk; the sine term below
        // adds a wave on top of it.
        int baseBend = random.m_188503_(7) - 3;
        boolean changed = false;

        // Walk slightly past both chunk edges so the river meanders continuously across the chunk
        for (int step = -2; step < CHUNK_SIZE + 2; step++) {
            // The sine product lies between -3 and 3 before rounding, so bend stays within three
            // columns of baseBend, and 0.42 radians per step repeats the wave about every 15
            // steps.
            int bend = baseBend + (int) Math.round(Math.sin(step * 0.42 + bendPhase) * 3.0);
            int centerX = alongX ? chunkMinX + step : origin.m_123341_() + bend;
            int centerZ = alongX ? origin.m_123343_() + bend : chunkMinZ + step;
            // A random float below 0.28 gives radius 2, which makes the core five columns wide
            // instead of three.
            int radius = random.m_188501_() < 0.28F ? 2 : 1;

            // Widths run one column past the radius on each side. For radius 1 that is -2..2:
            // -1..1 become blood and ±2 become bank.
            for (int width = -radius - 1; width <= radius + 1; width++) {
                int x = centerX + (alongX ? 0 : width);
                int z = centerZ + (alongX ? width : 0);

                // Steps and bends can reach past the chunk, but this skip keeps every write inside
                // the bounds computed above.
                if (x < chunkMinX || x > chunkMaxX || z < chunkMinZ || z > chunkMaxZ) {
                    continue;
                }
                if (BloodPondFeature.isLakeColumn(level.m_7328_(), x, z)) {
                    continue;
                }
                if (Math.abs(width) <= radius) {
                    // With |=, changed stays true once any single column succeeds.
                    changed |= placeBloodColumn(level, x, z);
                } else {
                    changed |= placeRiverBank(level, x, z);
                }
            }
        }

        return changed;
    }

    private static boolean placeBloodColumn(WorldGenLevel level, int x, int z) {
        // Subtracting one from the heightmap value addresses the topmost block of the column
        // rather than the space above it.
        int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
        BlockPos position = new BlockPos(x, surfaceY, z);
        BlockPos abovePosition = position.m_7494_();
        BlockState surfaceState = level.m_8055_(position);

        // Columns within one block of the m_141937_ value, columns whose above position fails the
        // m_46859_ check, and columns whose surface is not one of the three accepted blocks are
        // left unchanged.
        if (surfaceY <= level.m_141937_() + 1
                || !level.m_46859_(abovePosition)
                || !isReplaceableSurface(surfaceState)) {
            return false;
        }

        level.m_7731_(position, ModFluids.BLOOD.get().m_76145_().m_76188_(), 2);
        level.m_186469_(position, ModFluids.BLOOD.get(), ModFluids.BLOOD.get().m_6718_(level));
        return true;
    }

    /**
     * Uses the same surface rule as placeBloodColumn but skips the check on the block above.
     * Because TRENCH_DIRT itself counts as replaceable, a bank laid at one step can still become
     * blood at a later, overlapping step.
     */
    private static boolean placeRiverBank(WorldGenLevel level, int x, int z) {
        int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
        BlockPos position = new BlockPos(x, surfaceY, z);
        BlockState surfaceState = level.m_8055_(position);

        if (surfaceY <= level.m_141937_() + 1 || !isReplaceableSurface(surfaceState)) {
            return false;
        }

        level.m_7731_(position, ModBlocks.TRENCH_DIRT.get().m_49966_(), 2);
        return true;
    }

    /**
     * Only these three mod blocks can be turned into blood or bank.
     */
    private static boolean isReplaceableSurface(BlockState state) {
        return state.m_60713_(ModBlocks.ASH_SOIL.get())
                || state.m_60713_(ModBlocks.WHITE_ASH.get())
                || state.m_60713_(ModBlocks.TRENCH_DIRT.get());
    }
}
