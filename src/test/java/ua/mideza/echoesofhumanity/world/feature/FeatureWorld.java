package ua.mideza.echoesofhumanity.world.feature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.RegistryObject;

import ua.mideza.echoesofhumanity.TestGame;
import ua.mideza.echoesofhumanity.registry.ModBlocks;

// The world seed and context seed every feature test uses, and reads of the blocks a feature left.
// A feature is placed as the game decorates a chunk: it may read only the 3x3 chunks around the origin.
final class FeatureWorld {
    static final long SEED = 1L;

    private FeatureWorld() {
    }

    // Ash soil laid over the square, on a level whose generator lays the same ash everywhere.
    static ServerLevel ash(int minX, int minZ, int size, int topY, int depth) {
        TestGame.start();
        // Layer index is y + 64, so the array covers y -64 to topY: topY 60, depth 3 gives 125
        // layers with ash at indices 122 to 124, y 58 to 60.
        BlockState[] layers = new BlockState[topY + 65];
        Arrays.fill(layers, Blocks.f_50016_.m_49966_());
        Arrays.fill(layers, topY - depth + 65, topY + 65, ModBlocks.ASH_SOIL.get().m_49966_());
        ServerLevel level = TestGame.echoesLevel(SEED, layers);
        TestGame.ashSoil(level, minX, minZ, size, topY, depth);
        return level;
    }

    static boolean place(ServerLevel level, RegistryObject<Feature<NoneFeatureConfiguration>> feature, BlockPos origin) {
        // Decorating holds the origin only during placement, so the level limits access to the
        // chunks around it and nothing else is checked.
        level.decorating = origin;
        // A new random from SEED on every call makes repeated placements identical.
        boolean placed = feature.get().m_142674_(new FeaturePlaceContext<>(level, RandomSource.m_216335_(SEED), origin));
        level.decorating = null;
        return placed;
    }

    static int chunkMin(int coordinate) {
        // floorDiv rounds toward negative infinity: 17 gives 16, -1 gives -16, not 0.
        return Math.floorDiv(coordinate, 16) * 16;
    }

    static int top(ServerLevel level, int x, int z) {
        // The heightmap gives the first free y above the surface; one less is the top block.
        return level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
    }

    static boolean is(ServerLevel level, Block block, int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60713_(block);
    }

    /**
     * x and z are half-open ranges of size, y runs from minY to maxY inclusive.
     */
    static List<BlockPos> find(ServerLevel level, Block block, int minX, int minZ, int size, int minY, int maxY) {
        List<BlockPos> found = new ArrayList<>();
        for (int x = minX; x < minX + size; x++) {
            for (int z = minZ; z < minZ + size; z++) {
                for (int y = minY; y <= maxY; y++) {
                    if (is(level, block, x, y, z)) {
                        found.add(new BlockPos(x, y, z));
                    }
                }
            }
        }
        return found;
    }
}
