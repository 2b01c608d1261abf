/*
 * Grows a single dead tree on ash-covered ground in world generation, or does nothing when the
 * column is unsuitable. m_142674_ checks the spot and works out the 16x16 chunk that contains the
 * origin, then hands those bounds to placeDeadTree. placeDeadTree builds a trunk and branches and
 * may call placeHangingChain at branch tips. placeBloodTree is a larger tree builder with the same
 * signature. Every block goes through setBlockInChunk, whose true/false results are OR-ed into the
 * value that reports whether anything changed.
 */
package ua.mideza.echoesofhumanity.world.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import ua.mideza.echoesofhumanity.registry.ModBlocks;

public final class WarTreesFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Width of a chunk, used to clip every write to the chunk holding the origin.
     */
    private static final int CHUNK_SIZE = 16;

    public WarTreesFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();

        // The heightmap value minus one is the topmost surface block, so base (surfaceY + 1) is
        // the first position above it and the ground tested is the block directly under base.
        int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, origin.m_123341_(), origin.m_123343_()) - 1;
        BlockPos base = new BlockPos(origin.m_123341_(), surfaceY + 1, origin.m_123343_());
        BlockState groundState = level.m_8055_(base.m_7495_());
        // Any one failure rejects the spot: a blood-pond column, ground that is not one of the
        // three ash blocks, or a base position that fails the m_46859_ check.
        if (BloodPondFeature.isLakeColumn(level.m_7328_(), origin.m_123341_(), origin.m_123343_())
                || !isValidGround(groundState)
                || !level.m_46859_(base)) {
            return false;
        }

        // floorDiv rounds toward negative infinity, so negative coordinates land in the right
        // chunk: x = -5 gives -1 * 16 = -16, with max -1.
        int chunkMinX = Math.floorDiv(origin.m_123341_(), CHUNK_SIZE) * CHUNK_SIZE;
        int chunkMinZ = Math.floorDiv(origin.m_123343_(), CHUNK_SIZE) * CHUNK_SIZE;
        int chunkMaxX = chunkMinX + CHUNK_SIZE - 1;
        int chunkMaxZ = chunkMinZ + CHUNK_SIZE - 1;

        return placeDeadTree(level, random, base, chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ);
    }

    static boolean placeBloodTree(WorldGenLevel level, RandomSource random, BlockPos base, int minX, int maxX, int minZ, int maxZ) {
        // Trunk height is 10 to 14 blocks.
        int height = 10 + random.m_188503_(5);
        boolean changed = false;

        for (int y = 0; y < height; y++) {
            changed |= setBlockInChunk(level, base.m_6630_(y), ModBlocks.BLOOD_LOG.get(), minX, maxX, minZ, maxZ);
        }

        BlockPos crown = base.m_6630_(height);
        // Leaves fill a diamond of Manhattan radius 9 inside a 13x13 square. About 6% of cells are
        // skipped, and each placed leaf is raised by 0 or 1 at random to roughen the crown.
        for (int xOffset = -6; xOffset <= 6; xOffset++) {
            for (int zOffset = -6; zOffset <= 6; zOffset++) {
                int distance = Math.abs(xOffset) + Math.abs(zOffset);
                if (distance > 9 || random.m_188501_() < 0.06F) {
                    continue;
                }
                changed |= setBlockInChunk(level, crown.m_7918_(xOffset, random.m_188503_(2), zOffset), ModBlocks.BLOOD_LEAVES.get(), minX, maxX, minZ, maxZ);
            }
        }

        for (int branch = 0; branch < 10; branch++) {
            // Directions cycle +X, +Z, -X, -Z as branch goes 0, 1, 2, 3, so the ten branches use
            // each direction two or three times at different heights and lengths.
            int directionX = branch % 2 == 0 ? branch % 4 == 0 ? 1 : -1 : 0;
            int directionZ = branch % 2 == 1 ? branch % 4 == 1 ? 1 : -1 : 0;
            // For height 12 this gives 7 + 0..2, so branches start 7 to 9 blocks up. max(3, ...)
            // only matters for heights under 8.
            int branchY = Math.max(3, height - 5) + random.m_188503_(3);
            BlockPos branchBase = base.m_6630_(branchY);
            int branchLength = 5 + random.m_188503_(4);

            for (int step = 1; step <= branchLength; step++) {
                // The branch climbs one block for every two steps out, so step 5 sits 2 blocks
                // higher than the branch base.
                BlockPos branchPos = branchBase.m_7918_(directionX * step, step / 2, directionZ * step);
                changed |= setBlockInChunk(level, branchPos, ModBlocks.BLOOD_LOG.get(), minX, maxX, minZ, maxZ);

                if (random.m_188501_() < 0.9F) {
                    for (int leafX = -1; leafX <= 1; leafX++) {
                        for (int leafZ = -1; leafZ <= 1; leafZ++) {
                            // Edge neighbours are always tried, but diagonal corners are dropped
                            // half the time. The leaf ring is placed one block below the branch
                            // log.
                            if (Math.abs(leafX) + Math.abs(leafZ) > 1 && random.m_188499_()) {
                                continue;
                            }
                            changed |= setBlockInChunk(level, branchPos.m_7918_(leafX, -1, leafZ), ModBlocks.BLOOD_LEAVES.get(), minX, maxX, minZ, maxZ);
                        }
                    }
                }
            }
        }

        return changed;
    }

    private static boolean placeDeadTree(WorldGenLevel level, RandomSource random, BlockPos base, int minX, int maxX, int minZ, int maxZ) {
        // Trunk height is 5 to 10 blocks.
        int height = 5 + random.m_188503_(6);
        Block trunkBlock = ModBlocks.DRY_LOG.get();
        boolean changed = false;

        for (int y = 0; y < height; y++) {
            changed |= setBlockInChunk(level, base.m_6630_(y), trunkBlock, minX, maxX, minZ, maxZ);
        }

        // Decided once per tree, so either no branch can carry a chain or each branch tip gets its
        // own 55% chance.
        boolean hangingChains = random.m_188501_() < 0.46F;
        for (int branch = 0; branch < 4; branch++) {
            // Branch 0 goes +X, 1 goes +Z, 2 goes -X and 3 goes -Z.
            int directionX = branch % 2 == 0 ? branch == 0 ? 1 : -1 : 0;
            int directionZ = branch % 2 == 1 ? branch == 1 ? 1 : -1 : 0;
            // max(1, ...) keeps the random bound positive. For height 5 the bound is 2, so
            // branches start at y offset 2 or 3.
            int branchY = 2 + random.m_188503_(Math.max(1, height - 3));
            BlockPos branchBase = base.m_6630_(branchY);
            int branchLength = 3 + random.m_188503_(3);

            for (int step = 1; step <= branchLength; step++) {
                // Rises one block for every three steps out.
                BlockPos branchPos = branchBase.m_7918_(directionX * step, step / 3, directionZ * step);
                changed |= setBlockInChunk(level, branchPos, trunkBlock, minX, maxX, minZ, maxZ);

                if (hangingChains && step == branchLength && random.m_188501_() < 0.55F) {
                    changed |= placeHangingChain(level, random, branchPos.m_7495_(), minX, maxX, minZ, maxZ);
                }
            }
        }

        return changed;
    }

    private static boolean placeHangingChain(WorldGenLevel level, RandomSource random, BlockPos top, int minX, int maxX, int minZ, int maxZ) {
        boolean changed = false;
        // The chain is 2 to 4 links long, hanging down from the block below the branch tip. It
        // stops at the first position that fails m_46859_, so a link cannot float below an
        // obstruction.
        int length = 2 + random.m_188503_(3);

        for (int y = 0; y < length; y++) {
            BlockPos position = top.m_6625_(y);
            if (!level.m_46859_(position)) {
                break;
            }
            changed |= setBlockInChunk(level, position, ModBlocks.RUSTED_CHAIN.get(), minX, maxX, minZ, maxZ);
        }

        return changed;
    }

    private static boolean setBlockInChunk(WorldGenLevel level, BlockPos position, Block block, int minX, int maxX, int minZ, int maxZ) {
        // A block is written only inside the chunk bounds, above the level's m_141937_ height and
        // where the position passes m_46859_. The method returns true only when it writes, so
        // occupied spots are never overwritten.
        if (position.m_123341_() < minX || position.m_123341_() > maxX
                || position.m_123343_() < minZ || position.m_123343_() > maxZ
                || position.m_123342_() <= level.m_141937_()
                || !level.m_46859_(position)) {
            return false;
        }

        level.m_7731_(position, block.m_49966_(), 2);
        return true;
    }

    private static boolean isValidGround(BlockState state) {
        return state.m_60713_(ModBlocks.ASH_SOIL.get())
                || state.m_60713_(ModBlocks.WHITE_ASH.get())
                || state.m_60713_(ModBlocks.TRENCH_DIRT.get());
    }
}
