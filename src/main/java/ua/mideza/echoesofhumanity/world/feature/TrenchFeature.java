/*
 * Carves the parts of seeded, winding trenches that fall inside the chunk being generated. The
 * world is split into 96-block square regions. Each region's plan is rebuilt only from the world
 * seed and the region coordinates, so every chunk that touches a trench rebuilds the same plan.
 * Each chunk then writes only its own columns, through setBlockInChunk. A plan is a line of steps
 * along x or z that bends sideways; each step gets a three-wide cut with a dirt floor and dirt
 * banks, some steps get firing steps, and up to two steps get a dugout holding a loot chest.
 */
package ua.mideza.echoesofhumanity.world.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import ua.mideza.echoesofhumanity.registry.ModBlocks;

public final class TrenchFeature extends Feature<NoneFeatureConfiguration> {
    private static final int CHUNK_SIZE = 16;
    /**
     * Side length of the square regions; each region holds at most one trench plan, keyed by
     * floorDiv of block coordinates.
     */
    private static final int REGION_SIZE = 96;
    /**
     * Margin added on every side of the chunk when choosing which regions to plan; createPlan also
     * uses it as the base trench length.
     */
    private static final int MAX_TRENCH_REACH = 72;
    /**
     * Number of blocks cleared in each column, counting down from the surface block; the dirt
     * floor goes one block below them.
     */
    private static final int TRENCH_DEPTH = 3;
    private static final ResourceLocation DUGOUT_LOOT =
        new ResourceLocation("echoesofhumanity", "chests/dugout_junk");

    public TrenchFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        // floorDiv rounds down for negative coordinates: x = -5 gives -1, so minX = -16 and maxX =
        // -1, where plain division would give 0.
        int minX = Math.floorDiv(context.m_159777_().m_123341_(), CHUNK_SIZE) * CHUNK_SIZE;
        int minZ = Math.floorDiv(context.m_159777_().m_123343_(), CHUNK_SIZE) * CHUNK_SIZE;
        int maxX = minX + CHUNK_SIZE - 1;
        int maxZ = minZ + CHUNK_SIZE - 1;
        // Every region whose trench could reach this chunk is planned. For minX 0 and maxX 15,
        // minRegionX = floorDiv(-72, 96) = -1 and maxRegionX = floorDiv(87, 96) = 0, so two
        // regions per axis and four plans are checked.
        int minRegionX = Math.floorDiv(minX - MAX_TRENCH_REACH, REGION_SIZE);
        int maxRegionX = Math.floorDiv(maxX + MAX_TRENCH_REACH, REGION_SIZE);
        int minRegionZ = Math.floorDiv(minZ - MAX_TRENCH_REACH, REGION_SIZE);
        int maxRegionZ = Math.floorDiv(maxZ + MAX_TRENCH_REACH, REGION_SIZE);
        boolean changed = false;

        for (int regionX = minRegionX; regionX <= maxRegionX; regionX++) {
            for (int regionZ = minRegionZ; regionZ <= maxRegionZ; regionZ++) {
                // Plans are rebuilt on every call and never stored; neighbouring chunks agree only
                // because createPlan depends on nothing but these three values.
                TrenchPlan plan = createPlan(level.m_7328_(), regionX, regionZ);
                if (plan != null) {
                    changed |= carvePlan(level, plan, minX, maxX, minZ, maxZ);
                }
            }
        }

        return changed;
    }

    private TrenchPlan createPlan(long worldSeed, int regionX, int regionZ) {
        // The fixed constant is mixed into the world seed before the region coordinates. The
        // resulting planSeed also drives the firing-step pattern and the dugout seeds later on.
        long planSeed = mixSeed(worldSeed ^ 0x74D5B91C3E2A7F61L, regionX, regionZ);
        RandomSource random = RandomSource.m_216335_(planSeed);
        // A draw above 0.52 leaves the region without a trench.
        if (random.m_188501_() > 0.52F) {
            return null;
        }

        // The drawn start is offset from the region corner by one chunk in each axis.
        int startX = regionX * REGION_SIZE + CHUNK_SIZE + random.m_188503_(64);
        int startZ = regionZ * REGION_SIZE + CHUNK_SIZE + random.m_188503_(64);
        int length = MAX_TRENCH_REACH + random.m_188503_(57);
        boolean alongX = random.m_188499_();
        // Shifting back by half the length along the run axis puts the drawn point near the
        // trench's middle: length 100 along x moves startX back by 50 and leaves startZ alone.
        startX -= alongX ? length / 2 : 0;
        startZ -= alongX ? 0 : length / 2;
        double bendPhase = random.m_188500_() * Math.PI * 2.0D;
        int side = random.m_188499_() ? 1 : -1;
        // The preferred dugout steps sit at a third and two thirds of the length (length 90 gives
        // 30 and 60), on opposite sides. -1 means no valid step was found, and carvePlan never
        // reaches step -1.
        int firstDugout = findDugoutStep(startX, startZ, length, alongX, bendPhase, length / 3, side);
        int secondDugout = findDugoutStep(startX, startZ, length, alongX, bendPhase, length * 2 / 3, -side);

        return new TrenchPlan(startX, startZ, length, alongX, bendPhase, firstDugout, secondDugout, side, planSeed);
    }

    private boolean carvePlan(WorldGenLevel level, TrenchPlan plan, int minX, int maxX, int minZ, int maxZ) {
        boolean changed = false;

        // A step whose centre lies up to two columns beside the chunk still has sides and a bank in it; its
        // surface is read at the nearest of its columns in the chunk, which no other chunk has carved.
        int sideReachX = plan.alongX() ? 0 : 2;
        int sideReachZ = plan.alongX() ? 2 : 0;

        // Every step of the plan is walked, even when most lie far outside this chunk; the bounds
        // test below discards those.
        for (int step = 0; step < plan.length(); step++) {
            HorizontalPosition horizontalCenter = getHorizontalCenter(plan, step);
            if (!isInsideChunk(horizontalCenter.x(), horizontalCenter.z(), minX - sideReachX, maxX + sideReachX, minZ - sideReachZ, maxZ + sideReachZ)
                || BloodPondFeature.isLakeColumn(level.m_7328_(), horizontalCenter.x(), horizontalCenter.z())) {
                continue;
            }

            int surfaceX = Math.max(minX, Math.min(maxX, horizontalCenter.x()));
            int surfaceZ = Math.max(minZ, Math.min(maxZ, horizontalCenter.z()));
            // One below the heightmap value puts the centre on the topmost block, so the cut
            // starts by removing that block.
            int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, surfaceX, surfaceZ) - 1;
            BlockPos center = new BlockPos(horizontalCenter.x(), surfaceY, horizontalCenter.z());
            int firingSide = getFiringSide(plan, step);
            changed |= carveTrenchSection(level, center, plan.alongX(), firingSide, minX, maxX, minZ, maxZ);

            if (step == plan.firstDugoutStep() || step == plan.secondDugoutStep()) {
                // The second dugout uses the opposite side, matching the -side passed for it in
                // createPlan.
                int dugoutSide = step == plan.firstDugoutStep() ? plan.dugoutSide() : -plan.dugoutSide();
                // XOR with the step gives each dugout its own seed, so the two dugouts differ in
                // materials and loot.
                changed |= placeDugout(level, center, plan.alongX(), dugoutSide, plan.seed() ^ step, minX, maxX, minZ, maxZ);
            }
        }

        return changed;
    }

    private static HorizontalPosition getHorizontalCenter(TrenchPlan plan, int step) {
        return getHorizontalCenter(plan.startX(), plan.startZ(), plan.alongX(), plan.bendPhase(), step);
    }

    private static HorizontalPosition getHorizontalCenter(
        int startX,
        int startZ,
        boolean alongX,
        double bendPhase,
        int step
    ) {
        // The sine swings the centre by at most 3 blocks across the run axis, and the wave repeats
        // about every 33 steps (2π / 0.19). With phase 0, step 10 gives sin(1.9) ≈ 0.946, times 3
        // ≈ 2.84, which rounds to 3.
        int bend = (int) Math.round(Math.sin(step * 0.19D + bendPhase) * 3.0D);
        int x = startX + (alongX ? step : bend);
        int z = startZ + (alongX ? bend : step);
        return new HorizontalPosition(x, z);
    }

    private static int findDugoutStep(
        int startX,
        int startZ,
        int length,
        boolean alongX,
        double bendPhase,
        int preferredStep,
        int sideDirection
    ) {
        // Steps are tried in the order p, p+1, p-1, p+2, p-2 and so on, out to 16. The distance >
        // 0 guard stops p from being tested twice.
        for (int distance = 0; distance <= 16; distance++) {
            int forwardStep = preferredStep + distance;
            if (isValidDugoutStep(startX, startZ, length, alongX, bendPhase, forwardStep, sideDirection)) {
                return forwardStep;
            }
            int backwardStep = preferredStep - distance;
            if (distance > 0
                && isValidDugoutStep(startX, startZ, length, alongX, bendPhase, backwardStep, sideDirection)) {
                return backwardStep;
            }
        }
        return -1;
    }

    // A dugout is only valid when its whole footprint fits into the chunk of its trench step.
    private static boolean isValidDugoutStep(
        int startX,
        int startZ,
        int length,
        boolean alongX,
        double bendPhase,
        int step,
        int sideDirection
    ) {
        if (step < 0 || step >= length) {
            return false;
        }

        // The footprint spans 3 steps each way along the trench and 0 to 8 blocks toward the side,
        // the same area placeDugout writes; checking two opposite corners covers the whole
        // rectangle. Along x with centre z 5 in chunk 0..15, side +1 spans z 5..13 and fits, while
        // side -1 spans -3..5 and fails.
        HorizontalPosition center = getHorizontalCenter(startX, startZ, alongX, bendPhase, step);
        int chunkMinX = Math.floorDiv(center.x(), CHUNK_SIZE) * CHUNK_SIZE;
        int chunkMinZ = Math.floorDiv(center.z(), CHUNK_SIZE) * CHUNK_SIZE;
        int minX = alongX ? center.x() - 3 : Math.min(center.x(), center.x() + 8 * sideDirection);
        int maxX = alongX ? center.x() + 3 : Math.max(center.x(), center.x() + 8 * sideDirection);
        int minZ = alongX ? Math.min(center.z(), center.z() + 8 * sideDirection) : center.z() - 3;
        int maxZ = alongX ? Math.max(center.z(), center.z() + 8 * sideDirection) : center.z() + 3;
        int chunkMaxX = chunkMinX + CHUNK_SIZE - 1;
        int chunkMaxZ = chunkMinZ + CHUNK_SIZE - 1;

        return isInsideChunk(minX, minZ, chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ)
            && isInsideChunk(maxX, maxZ, chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ);
    }

    /**
     * Both bounds are inclusive.
     */
    private static boolean isInsideChunk(int x, int z, int minX, int maxX, int minZ, int maxZ) {
        return x >= minX && x <= maxX && z >= minZ && z <= maxZ;
    }

    // Returns the side of the firing step at this step (1 or -1), or 0 when there is none.
    private static int getFiringSide(TrenchPlan plan, int step) {
        // No firing steps are placed within 4 steps of either end or within 5 steps of a dugout.
        if (step < 4 || step >= plan.length() - 4 || isNearDugout(step, plan.firstDugoutStep())
            || isNearDugout(step, plan.secondDugoutStep())) {
            return 0;
        }

        // Two steps out of every eight get a firing step, and the pattern is shifted by the seed.
        // With offset 3, step 13 shifts to 16 (mod 8 = 0, side from index 2), step 14 to 17 (mod
        // 1, same side), and step 15 to 18 (mod 2, none).
        int spacing = 8;
        int offset = Math.floorMod(plan.seed(), spacing);
        int shiftedStep = step + offset;
        if (Math.floorMod(shiftedStep, spacing) >= 2) {
            return 0;
        }

        int positionIndex = Math.floorDiv(shiftedStep, spacing);
        // Bit 8 of the seed flips which side the even-numbered groups use; consecutive groups
        // alternate sides.
        int sideOffset = (int) ((plan.seed() >>> 8) & 1L);
        return ((positionIndex + sideOffset) & 1) == 0 ? 1 : -1;
    }

    private static boolean isNearDugout(int step, int dugoutStep) {
        // A dugout step of -1 means no dugout, so it is never near.
        return dugoutStep >= 0 && Math.abs(step - dugoutStep) <= 5;
    }

    private boolean carveTrenchSection(
        WorldGenLevel level,
        BlockPos center,
        boolean alongX,
        int firingSide,
        int minX,
        int maxX,
        int minZ,
        int maxZ
    ) {
        boolean changed = false;

        // Three columns across the run axis, centred on the step.
        for (int width = -1; width <= 1; width++) {
            int x = center.m_123341_() + (alongX ? 0 : width);
            int z = center.m_123343_() + (alongX ? width : 0);

            // Air goes from the centre height down TRENCH_DEPTH blocks, and dirt is placed at
            // centre y - 3.
            for (int depth = 0; depth < TRENCH_DEPTH; depth++) {
                changed |= setBlockInChunk(level, new BlockPos(x, center.m_123342_() - depth, z), Blocks.f_50016_.m_49966_(), minX, maxX, minZ, maxZ);
            }

            changed |= setBlockInChunk(
                level,
                new BlockPos(x, center.m_123342_() - TRENCH_DEPTH, z),
                ModBlocks.TRENCH_DIRT.get().m_49966_(),
                minX,
                maxX,
                minZ,
                maxZ
            );
        }

        // Banks sit just outside the three-wide cut, at surface height, replacing that block with
        // trench dirt.
        for (int bankOffset : new int[] {-2, 2}) {
            int bankX = center.m_123341_() + (alongX ? 0 : bankOffset);
            int bankZ = center.m_123343_() + (alongX ? bankOffset : 0);
            changed |= setBlockInChunk(
                level,
                new BlockPos(bankX, center.m_123342_(), bankZ),
                ModBlocks.TRENCH_DIRT.get().m_49966_(),
                minX,
                maxX,
                minZ,
                maxZ
            );
        }

        if (firingSide != 0) {
            // The lower stair goes in the middle column two blocks down and the upper stair in the
            // firing-side column one block down; both face the firing side.
            BlockPos lowerStep = orientedOffset(center, alongX, 0, -2, 0);
            BlockPos upperStep = orientedOffset(center, alongX, 0, -1, firingSide);
            changed |= setBlockInChunk(level, lowerStep, deadStairs(alongX, firingSide, false), minX, maxX, minZ, maxZ);
            changed |= setBlockInChunk(level, upperStep, deadStairs(alongX, firingSide, false), minX, maxX, minZ, maxZ);
        }

        return changed;
    }

    private boolean placeDugout(
        WorldGenLevel level,
        BlockPos trenchCenter,
        boolean alongX,
        int sideDirection,
        long dugoutSeed,
        int minX,
        int maxX,
        int minZ,
        int maxZ
    ) {
        // Random values are drawn whether or not a block lands in this chunk. This keeps the
        // sequence of shell materials, chest position and loot identical for any chunk that carves
        // this step.
        RandomSource random = RandomSource.m_216335_(dugoutSeed);
        boolean changed = false;

        // The room spans 3 steps each way along the trench, 3 to 8 blocks to the side, and 4
        // blocks down to 0; its outer faces are shell.
        for (int forward = -3; forward <= 3; forward++) {
            for (int side = 3; side <= 8; side++) {
                for (int yOffset = -4; yOffset <= 0; yOffset++) {
                    // This leaves a three-wide gap in the trench-facing wall, below roof level.
                    boolean entrance = side == 3 && Math.abs(forward) <= 1 && yOffset <= -1;
                    boolean shell = Math.abs(forward) == 3
                        || side == 8
                        || yOffset == -4
                        || yOffset == 0
                        || side == 3 && !entrance;
                    BlockState state;
                    if (shell) {
                        state = random.m_188501_() < 0.18F
                            ? ModBlocks.RUINED_METAL.get().m_49966_()
                            : ModBlocks.CRACKED_CONCRETE.get().m_49966_();
                    } else {
                        state = Blocks.f_50016_.m_49966_();
                    }

                    BlockPos position = orientedOffset(trenchCenter, alongX, forward, yOffset, side * sideDirection);
                    changed |= setBlockInChunk(level, position, state, minX, maxX, minZ, maxZ);
                }
            }
        }

        // The passage runs after the room, so its air overwrites the room's wall at side 3 and the
        // roof above sides 3 and 4 within one block of the centre line.
        for (int side = 0; side <= 4; side++) {
            for (int forward = -1; forward <= 1; forward++) {
                for (int yOffset = -3; yOffset <= 0; yOffset++) {
                    BlockPos entrancePos = orientedOffset(trenchCenter, alongX, forward, yOffset, side * sideDirection);
                    changed |= setBlockInChunk(level, entrancePos, Blocks.f_50016_.m_49966_(), minX, maxX, minZ, maxZ);
                }

                BlockPos floorPos = orientedOffset(trenchCenter, alongX, forward, -4, side * sideDirection);
                changed |= setBlockInChunk(level, floorPos, ModBlocks.TRENCH_DIRT.get().m_49966_(), minX, maxX, minZ, maxZ);
            }
        }

        for (int side = 0; side <= 4; side++) {
            // Stair heights by side are 0→-2, 1→-2, 2→-3, 3→-3, 4→-4. The stairs come after the
            // passage so they are not cleared, and the side-4 stairs replace the passage's dirt
            // floor.
            int stairY = -2 - Math.min(2, side / 2);
            for (int forward = -1; forward <= 1; forward++) {
                BlockPos stairPos = orientedOffset(trenchCenter, alongX, forward, stairY, side * sideDirection);
                changed |= setBlockInChunk(level, stairPos, deadStairs(alongX, sideDirection, true), minX, maxX, minZ, maxZ);
            }
        }

        // The chest stands 7 blocks out, 2 blocks forward or back and 3 down, inside the room,
        // facing back toward the trench.
        BlockPos chestPos = orientedOffset(trenchCenter, alongX, random.m_188499_() ? -2 : 2, -3, 7 * sideDirection);
        BlockState chestState = Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_,
            alongX ? sideDirection > 0 ? Direction.NORTH : Direction.SOUTH : sideDirection > 0 ? Direction.WEST : Direction.EAST);
        // The loot table is set only by the chunk that actually wrote the chest.
        if (setBlockInChunk(level, chestPos, chestState, minX, maxX, minZ, maxZ)) {
            RandomizableContainerBlockEntity.m_222766_(level, random, chestPos, DUGOUT_LOOT);
            changed = true;
        }

        return changed;
    }

    /**
     * Without the flip, stairs face the given side: along x with side +1 that is SOUTH (+z).
     * descendsOutward turns them around.
     */
    private static BlockState deadStairs(boolean alongX, int sideDirection, boolean descendsOutward) {
        Direction facing;
        if (alongX) {
            facing = sideDirection > 0 ? Direction.SOUTH : Direction.NORTH;
        } else {
            facing = sideDirection > 0 ? Direction.EAST : Direction.WEST;
        }
        if (descendsOutward) {
            facing = facing.m_122424_();
        }

        return ModBlocks.DEAD_STAIRS.get()
            .m_49966_()
            .m_61124_(StairBlock.f_56841_, facing)
            .m_61124_(StairBlock.f_56842_, Half.BOTTOM);
    }

    /**
     * Along x, forward maps to x and side to z; otherwise they swap, so (forward 2, side 5)
     * becomes (+5, +2) in x and z.
     */
    private static BlockPos orientedOffset(BlockPos origin, boolean alongX, int forward, int upward, int side) {
        return alongX
            ? origin.m_7918_(forward, upward, side)
            : origin.m_7918_(side, upward, forward);
    }

    private static boolean setBlockInChunk(
        WorldGenLevel level,
        BlockPos position,
        BlockState state,
        int minX,
        int maxX,
        int minZ,
        int maxZ
    ) {
        // Writes are dropped outside this chunk's columns and at any y not above
        // level.m_141937_(). A true result means a write happened here, which is what feeds every
        // `changed` flag.
        if (position.m_123341_() < minX
            || position.m_123341_() > maxX
            || position.m_123343_() < minZ
            || position.m_123343_() > maxZ
            || position.m_123342_() <= level.m_141937_()) {
            return false;
        }

        level.m_7731_(position, state, 2);
        return true;
    }

    /**
     * This is a pure function of its inputs, so the same seed and region always give the same
     * plan.
     */
    private static long mixSeed(long worldSeed, int x, int z) {
        long mixed = worldSeed;
        mixed ^= x * 341873128712L;
        mixed ^= z * 132897987541L;
        mixed ^= mixed >>> 29;
        mixed *= 1609587929392839161L;
        return mixed ^ (mixed >>> 32);
    }

    /**
     * seed holds the planSeed, and the dugout steps are -1 when no valid step was found.
     */
    private record TrenchPlan(
        int startX,
        int startZ,
        int length,
        boolean alongX,
        double bendPhase,
        int firstDugoutStep,
        int secondDugoutStep,
        int dugoutSide,
        long seed
    ) {
    }

    private record HorizontalPosition(int x, int z) {
    }
}
