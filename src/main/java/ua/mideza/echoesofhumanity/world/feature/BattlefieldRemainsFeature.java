/*
 * Builds a small wreck out of RUINED_METAL and CRACKED_CONCRETE, centred in the 16-block column
 * that holds the context origin, at the WORLD_SURFACE_WG height there. One random flag sets
 * whether the long axis runs along X or Z. Every hull, turret and barrel position goes through
 * orientedOffset, so all three turn together. Loose fragments are then scattered over the nearby
 * surface.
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

public final class BattlefieldRemainsFeature extends Feature<NoneFeatureConfiguration> {
    public BattlefieldRemainsFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();

        // floorDiv keeps negative coordinates in the right column. For x = -5, floorDiv gives -1,
        // so chunkX = -16 and baseX = -8. Plain division would give 0 and 8, one column over.
        int chunkX = Math.floorDiv(context.m_159777_().m_123341_(), 16) * 16;
        int chunkZ = Math.floorDiv(context.m_159777_().m_123343_(), 16) * 16;
        int baseX = chunkX + 8;
        int baseZ = chunkZ + 8;
        int baseY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, baseX, baseZ);
        BlockPos base = new BlockPos(baseX, baseY, baseZ);
        boolean alongX = random.m_188499_();

        // Hull layer with random gaps.
        for (int d = -3; d <= 3; d++) {
            for (int w = -2; w <= 2; w++) {
                // Cells where the random value is below 0.18F stay empty, which makes the gaps.
                if (random.m_188501_() < 0.18F) {
                    continue;
                }
                BlockPos floorPos = orientedOffset(base, alongX, d, 0, w);
                level.m_7731_(floorPos, ModBlocks.RUINED_METAL.get().m_49966_(), 2);
            }
        }

        // Damaged turret on top of the hull.
        for (int d = -1; d <= 1; d++) {
            for (int w = -1; w <= 1; w++) {
                if (random.m_188501_() > 0.22F) {
                    BlockPos modulePos = orientedOffset(base, alongX, d, 1, w);
                    level.m_7731_(modulePos, ModBlocks.RUINED_METAL.get().m_49966_(), 2);
                }
            }
        }

        // Barrel, its last segment sometimes missing.
        for (int d = 2; d <= 5; d++) {
            // The barrel starts at d = 2 and runs past the hull's last row at d = 3, so it
            // overhangs. A coin flip at d = 5 ends it at three segments instead of four.
            if (d == 5 && random.m_188499_()) {
                break;
            }
            level.m_7731_(orientedOffset(base, alongX, d, 1, 0), ModBlocks.RUINED_METAL.get().m_49966_(), 2);
        }

        // Scattered wreckage on the surrounding surface.
        for (int i = 0; i < 10; i++) {
            int ox = random.m_188503_(13) - 6;
            int oz = random.m_188503_(13) - 6;
            // Each fragment's height is read from its own column, so it sits on the local terrain
            // rather than at baseY.
            int oy = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, baseX + ox, baseZ + oz);
            BlockPos wreckage = new BlockPos(baseX + ox, oy, baseZ + oz);
            BlockState state = random.m_188499_() ? ModBlocks.RUINED_METAL.get().m_49966_() : ModBlocks.CRACKED_CONCRETE.get().m_49966_();
            level.m_7731_(wreckage, state, 2);
        }

        // Returns true every time, whatever was placed.
        return true;
    }

    /**
     * When alongX is true, d runs along X and side along Z. Otherwise the two are swapped, which
     * turns the shape by 90 degrees.
     */
    private static BlockPos orientedOffset(BlockPos base, boolean alongX, int d, int up, int side) {
        return alongX ? base.m_7918_(d, up, side) : base.m_7918_(side, up, d);
    }
}
