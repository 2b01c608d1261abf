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

public final class SurvivorRuinsFeature extends Feature<NoneFeatureConfiguration> {
    public SurvivorRuinsFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();

        int chunkX = Math.floorDiv(context.m_159777_().m_123341_(), 16) * 16;
        int chunkZ = Math.floorDiv(context.m_159777_().m_123343_(), 16) * 16;
        // Offset +4 with a 0..6 footprint keeps the ruin at columns 4..10 of the chunk.
        int baseX = chunkX + 4;
        int baseZ = chunkZ + 4;
        int baseY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, baseX, baseZ);
        BlockPos base = new BlockPos(baseX, baseY, baseZ);

        // Floor fragments.
        for (int x = 0; x <= 6; x++) {
            for (int z = 0; z <= 6; z++) {
                if (random.m_188501_() < 0.14F) continue;
                // The floor goes one block below the surface height, in the top ground layer.
                BlockPos floor = base.m_7918_(x, -1, z);
                level.m_7731_(floor, ModBlocks.CRACKED_CONCRETE.get().m_49966_(), 2);
            }
        }

        // Partial walls.
        for (int x = 0; x <= 6; x++) {
            // The front wall runs along x at z = 0: 2 blocks high at x = 0, 3 and 6, otherwise 3.
            int wallHeight = x % 3 == 0 ? 2 : 3;
            for (int y = 0; y < wallHeight; y++) {
                if (random.m_188501_() < 0.28F) continue;
                BlockPos wall = base.m_7918_(x, y, 0);
                level.m_7731_(wall, ModBlocks.CRACKED_CONCRETE.get().m_49966_(), 2);
            }
            // The side wall runs along z at x = 0, alternating 1 and 3 high. Its column at x = 0
            // is the same column as the front wall's first one.
            int sideWallHeight = x % 2 == 0 ? 1 : 3;
            for (int y = 0; y < sideWallHeight; y++) {
                if (random.m_188501_() < 0.32F) continue;
                BlockPos wall = base.m_7918_(0, y, x);
                level.m_7731_(wall, ModBlocks.CRACKED_CONCRETE.get().m_49966_(), 2);
            }
        }

        // Fixed metal and concrete pieces inside the ruin.
        level.m_7731_(base.m_7918_(4, 0, 4), ModBlocks.RUINED_METAL.get().m_49966_(), 2);
        level.m_7731_(base.m_7918_(5, 0, 4), ModBlocks.RUINED_METAL.get().m_49966_(), 2);
        level.m_7731_(base.m_7918_(2, 0, 4), ModBlocks.CRACKED_CONCRETE.get().m_49966_(), 2);

        // Light debris scatter.
        for (int i = 0; i < 8; i++) {
            // Offsets range from -1 to 7, so the debris falls on or just around the footprint, at
            // columns 3..11.
            int ox = random.m_188503_(9) - 1;
            int oz = random.m_188503_(9) - 1;
            int oy = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, base.m_123341_() + ox, base.m_123343_() + oz);
            BlockPos debris = new BlockPos(base.m_123341_() + ox, oy, base.m_123343_() + oz);
            BlockState state = random.m_188499_() ? ModBlocks.CRACKED_CONCRETE.get().m_49966_() : ModBlocks.RUINED_METAL.get().m_49966_();
            level.m_7731_(debris, state, 2);
        }

        return true;
    }
}
