/*
 * Places each surface feature into a small test level made with FeatureWorld's ash helper and
 * checks what it leaves through find, is and top: a tree's trunk and hanging chains, bushes kept
 * to ash ground, a cross refused on blood, a buried shelter, ruins and battlefield wreckage. Each
 * test builds its own level, so no state passes from one test to the next. The checks treat y 64
 * as the ground top and y 65 as the first block above it, which is why both origins sit at y 65.
 * The last test places features at a chunk's edge and expects every column outside that chunk to
 * keep its ground.
 */
package ua.mideza.echoesofhumanity.world.feature;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ua.mideza.echoesofhumanity.world.feature.FeatureWorld.*;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.Test;

import ua.mideza.echoesofhumanity.registry.ModBlocks;
import ua.mideza.echoesofhumanity.registry.ModFeatures;

final class SurfaceFeaturesTest {
    /**
     * The chunk's corner column, used by the shelter, ruins and battlefield tests; CENTRE is
     * column 8,8 of the same chunk, used by the tree, bush and cross tests.
     */
    private static final BlockPos CHUNK = new BlockPos(0, 65, 0);
    private static final BlockPos CENTRE = new BlockPos(8, 65, 8);

    @Test
    void warTreeGrowsADryLogTreeWithChainsHangingFromBranchEnds() {
        ServerLevel level = ash(0, 0, 16, 64, 3);
        assertTrue(place(level, ModFeatures.WAR_TREES, CENTRE));

        // The trunk must be unbroken from y 65 up to 69: five logs straight above the centre
        // column.
        for (int y = 65; y < 70; y++) {
            assertTrue(is(level, ModBlocks.DRY_LOG.get(), 8, y, 8));
        }
        // Chains are searched for across the whole chunk from y 65 to 90; with the loop below,
        // each one must hang from a log or from another chain, so every run of chain ends under
        // wood.
        List<BlockPos> chains = find(level, ModBlocks.RUSTED_CHAIN.get(), 0, 0, 16, 65, 90);
        assertFalse(chains.isEmpty());
        for (BlockPos chain : chains) {
            BlockPos above = chain.m_7494_();
            assertTrue(is(level, ModBlocks.DRY_LOG.get(), above.m_123341_(), above.m_123342_(), above.m_123343_())
                    || is(level, ModBlocks.RUSTED_CHAIN.get(), above.m_123341_(), above.m_123342_(), above.m_123343_()));
        }
    }

    @Test
    void deadBushesGrowOnlyOnAshGround() {
        ServerLevel level = ash(0, 0, 16, 64, 3);
        // Turns the ground layer at y 64 for x 8 to 15 into cracked concrete, leaving ash ground
        // only at x 0 to 7.
        for (int x = 8; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                level.m_7731_(new BlockPos(x, 64, z), ModBlocks.CRACKED_CONCRETE.get().m_49966_(), 2);
            }
        }
        assertTrue(place(level, ModFeatures.DEAD_BUSH, CENTRE));

        List<BlockPos> bushes = find(level, ModBlocks.DEAD_BUSH.get(), 0, 0, 16, 65, 65);
        assertFalse(bushes.isEmpty());
        // A bush at x 8 or beyond would stand on concrete, so all bushes must lie at x 0 to 7.
        assertTrue(bushes.stream().allMatch(bush -> bush.m_123341_() < 8));
    }

    @Test
    void graveCrossStandsOnSturdyGroundButNotInBlood() {
        ServerLevel level = ash(0, 0, 16, 64, 3);
        // Blood replaces the ground under column 4,4 only; the rest of the chunk keeps its ash.
        level.m_7731_(new BlockPos(4, 64, 4), ModBlocks.BLOOD.get().m_49966_(), 2);

        assertTrue(place(level, ModFeatures.GRAVE_CROSSES, CENTRE));
        assertTrue(is(level, ModBlocks.GRAVE_CROSS.get(), 8, 65, 8));
        // On blood the placement must report failure and leave the space above the blood empty.
        assertFalse(place(level, ModFeatures.GRAVE_CROSSES, new BlockPos(4, 65, 4)));
        assertTrue(level.m_46859_(new BlockPos(4, 65, 4)));
    }

    @Test
    void undergroundShelterBuildsAConcreteRoomEightBelowTheSurface() {
        ServerLevel level = ash(0, 0, 16, 64, 12);
        assertTrue(place(level, ModFeatures.UNDERGROUND_SHELTER, CHUNK));

        // Room corner (4, 57, 4): floor 56, ceiling 61, walls x/z 3 and 11; its stair runs down z = 7.
        for (BlockPos concrete : List.of(new BlockPos(7, 56, 7), new BlockPos(3, 58, 8), new BlockPos(8, 61, 5), new BlockPos(5, 63, 7))) {
            assertTrue(is(level, ModBlocks.CRACKED_CONCRETE.get(), concrete.m_123341_(), concrete.m_123342_(), concrete.m_123343_()));
        }
        // (7, 58, 9) lies between the walls at x and z 3 and 11 and between floor 56 and ceiling
        // 61, so it must be open room; (5, 64, 7) is on the stair line z 7 at ground height, so
        // the stair must open to the surface above the concrete step at (5, 63, 7).
        assertTrue(level.m_46859_(new BlockPos(7, 58, 9)));
        assertTrue(level.m_46859_(new BlockPos(5, 64, 7)));
        // Two metal blocks must stand inside the room, one at 58 and one at 57, the layer just
        // above the floor.
        assertTrue(is(level, ModBlocks.RUINED_METAL.get(), 5, 58, 5));
        assertTrue(is(level, ModBlocks.RUINED_METAL.get(), 9, 57, 9));
    }

    @Test
    void survivorRuinsLeaveConcreteFloorAndWallsWithMetal() {
        ServerLevel level = ash(0, 0, 16, 64, 3);
        assertTrue(place(level, ModFeatures.SURVIVOR_RUINS, CHUNK));

        // With y bounds inclusive, concrete must turn up in the 7 by 7 area from 4,4 to 10,10 both
        // at ground level 64, as floor, and at 66 or 67, as wall left standing.
        assertFalse(find(level, ModBlocks.CRACKED_CONCRETE.get(), 4, 4, 7, 64, 64).isEmpty());
        assertFalse(find(level, ModBlocks.CRACKED_CONCRETE.get(), 4, 4, 7, 66, 67).isEmpty());
        assertTrue(is(level, ModBlocks.RUINED_METAL.get(), 8, 65, 8) && is(level, ModBlocks.RUINED_METAL.get(), 9, 65, 8));
    }

    @Test
    void battlefieldRemainsLeaveAHullTurretBarrelAndWreckage() {
        ServerLevel level = ash(0, 0, 16, 64, 3);
        assertTrue(place(level, ModFeatures.BATTLEFIELD_REMAINS, CHUNK));

        // More than 20 of the 49 blocks in the 7 by 7 square from 5,5 to 11,11 at y 65 must be
        // metal.
        assertTrue(find(level, ModBlocks.RUINED_METAL.get(), 5, 5, 7, 65, 65).size() > 20);
        assertFalse(find(level, ModBlocks.RUINED_METAL.get(), 7, 7, 3, 66, 66).isEmpty());
        // Both flags start true and are and-ed over d 2 to 4, so each stays true only if all three
        // blocks at y 66 towards +x, or towards +z, from column 8,8 are metal; the barrel may
        // point either way.
        boolean barrelAlongX = true;
        boolean barrelAlongZ = true;
        for (int d = 2; d <= 4; d++) {
            barrelAlongX &= is(level, ModBlocks.RUINED_METAL.get(), 8 + d, 66, 8);
            barrelAlongZ &= is(level, ModBlocks.RUINED_METAL.get(), 8, 66, 8 + d);
        }
        assertTrue(barrelAlongX || barrelAlongZ);
        assertFalse(find(level, ModBlocks.CRACKED_CONCRETE.get(), 2, 2, 13, 65, 70).isEmpty());
    }

    @Test
    void writesOutsideTheChunkAreSkipped() {
        // The tree grows on column 15, the chunk's last x, so anything it spreads past that column
        // would land in the next chunk.
        Map.of(ModFeatures.WAR_TREES, new BlockPos(15, 65, 8), ModFeatures.TRENCH, new BlockPos(-304, 65, 16)).forEach((feature, origin) -> {
            int minX = chunkMin(origin.m_123341_());
            int minZ = chunkMin(origin.m_123343_());
            // The level spans 32 by 32 columns: the origin's chunk plus 8 columns of margin on
            // each side.
            ServerLevel level = ash(minX - 8, minZ - 8, 32, 64, 4);
            assertTrue(place(level, feature, origin));
            for (int x = minX - 8; x < minX + 24; x++) {
                for (int z = minZ - 8; z < minZ + 24; z++) {
                    // Only columns whose chunk differs from the origin's on x or z are checked;
                    // each must still have its top at 64 with ash soil there.
                    if (chunkMin(x) != minX || chunkMin(z) != minZ) {
                        assertTrue(top(level, x, z) == 64 && is(level, ModBlocks.ASH_SOIL.get(), x, 64, z), x + "," + z);
                    }
                }
            }
        });
    }
}
