/*
 * Digs a concrete-walled room eight blocks below the surface, with a stair down to it and fixed
 * props, and always reports success. The room, stair and props are written in that order, so each
 * later write overwrites earlier ones at the same position.
 */
package ua.mideza.echoesofhumanity.world.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import ua.mideza.echoesofhumanity.registry.ModBlocks;

public final class UndergroundShelterFeature extends Feature<NoneFeatureConfiguration> {
    public UndergroundShelterFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        // The surface is read only at this one column, and the stair reuses that height.
        int x = context.m_159777_().m_123341_() + 4;
        int z = context.m_159777_().m_123343_() + 4;
        int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z);
        int roomY = surfaceY - 8;
        BlockPos room = new BlockPos(x, roomY, z);

        // A 9×6×9 box from offset -1 to 7 (y from -1 to 4) whose outer layer is concrete, leaving
        // a 7×4×7 hollow that starts at room.
        for (int xOffset = -1; xOffset <= 7; xOffset++) {
            for (int yOffset = -1; yOffset <= 4; yOffset++) {
                for (int zOffset = -1; zOffset <= 7; zOffset++) {
                    boolean shell = xOffset == -1 || xOffset == 7
                        || yOffset == -1 || yOffset == 4
                        || zOffset == -1 || zOffset == 7;
                    level.m_7731_(
                        room.m_7918_(xOffset, yOffset, zOffset),
                        shell ? ModBlocks.CRACKED_CONCRETE.get().m_49966_() : Blocks.f_50016_.m_49966_(),
                        2
                    );
                }
            }
        }

        // Step n sits at x+n, surfaceY-1-n on the row z+3, so step 7 reaches roomY. Because this
        // runs after the room, the two air blocks above each step cut through the ceiling and the
        // x = 7 wall where the steps pass.
        for (int stair = 0; stair <= 7; stair++) {
            BlockPos stairPos = new BlockPos(x + stair, surfaceY - stair - 1, z + 3);
            level.m_7731_(stairPos, ModBlocks.CRACKED_CONCRETE.get().m_49966_(), 2);
            level.m_7731_(stairPos.m_7494_(), Blocks.f_50016_.m_49966_(), 2);
            level.m_7731_(stairPos.m_6630_(2), Blocks.f_50016_.m_49966_(), 2);
        }

        // The props stand at fixed offsets on the lowest hollow layer (yOffset 0).
        level.m_7731_(room.m_7918_(1, 0, 1), ModBlocks.RUINED_METAL.get().m_49966_(), 2);
        level.m_7731_(room.m_7918_(1, 1, 1), ModBlocks.RUINED_METAL.get().m_49966_(), 2);
        level.m_7731_(room.m_7918_(5, 0, 1), ModBlocks.RUINED_METAL.get().m_49966_(), 2);
        level.m_7731_(room.m_7918_(5, 1, 1), ModBlocks.RUINED_METAL.get().m_49966_(), 2);
        level.m_7731_(room.m_7918_(5, 0, 5), ModBlocks.RUINED_METAL.get().m_49966_(), 2);
        level.m_7731_(room.m_7918_(1, 0, 5), ModBlocks.WHITE_ASH.get().m_49966_(), 2);
        level.m_7731_(room.m_7918_(2, 0, 5), ModBlocks.WHITE_ASH.get().m_49966_(), 2);
        level.m_7731_(room.m_7918_(3, 0, 5), ModBlocks.CRACKED_CONCRETE.get().m_49966_(), 2);

        return true;
    }
}
