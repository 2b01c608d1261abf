/*
 * Places the terrain features (ash surface, crater, blood river and pond, trench) into test levels
 * built by FeatureWorld's helpers and checks the blocks and fluid ticks they leave. The crater,
 * pond and trench tests depend on FeatureWorld's SEED: the chunk constants name where each feature
 * reaches in for that seed, so a change to the layout or to SEED moves them. Two tests place
 * several chunks one after another: a lake must settle at one level across all its chunks, and a
 * trench cut at a chunk border must be complete once the neighbouring chunk is placed. The last
 * tests tie carving to BloodPondFeature.isLakeColumn and keep the world's lowest layers intact.
 */
package ua.mideza.echoesofhumanity.world.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ua.mideza.echoesofhumanity.world.feature.FeatureWorld.*;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import org.junit.jupiter.api.Test;

import ua.mideza.echoesofhumanity.registry.ModBlocks;
import ua.mideza.echoesofhumanity.registry.ModFeatures;
import ua.mideza.echoesofhumanity.registry.ModFluids;

final class TerrainFeaturesTest {
    // Chunks where, for SEED, a crater, a lake with blood trees and a trench with a dugout reach in.
    private static final BlockPos CRATER_CHUNK = new BlockPos(-304, 65, 96);
    private static final BlockPos POND_CHUNK = new BlockPos(0, 65, 16);
    private static final BlockPos TRENCH_CHUNK = new BlockPos(-304, 65, 16);

    @Test
    void ashSurfaceLaysBedrockAndWhitensAshSoilTops() {
        ServerLevel level = ash(0, 0, 16, 64, 3);
        level.m_7731_(new BlockPos(3, 65, 3), ModBlocks.CRACKED_CONCRETE.get().m_49966_(), 2);
        // The result of place is not checked here; only the blocks are.
        place(level, ModFeatures.ASH_SURFACE, new BlockPos(0, 65, 0));

        // Every one of the 256 columns must have the bottom block at y -64, and its ash top at 64
        // must turn to white ash unless something stands on it, as the concrete at 3,65,3 does.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                assertTrue(is(level, Blocks.f_50752_, x, -64, z));
                assertTrue(is(level, x == 3 && z == 3 ? ModBlocks.ASH_SOIL.get() : ModBlocks.WHITE_ASH.get(), x, 64, z));
            }
        }
        assertTrue(is(level, ModBlocks.CRACKED_CONCRETE.get(), 3, 65, 3));
    }

    @Test
    void craterCarvesABowlFromTheSurface() {
        ServerLevel level = ash(-304, 96, 16, 64, 16);
        assertTrue(place(level, ModFeatures.CRATER, CRATER_CHUNK));

        // lowest starts at the ground height 64 and highest at 0, so after the loop they hold the
        // deepest and the highest top in the chunk.
        int lowest = 64;
        int highest = 0;
        for (int x = -304; x < -288; x++) {
            for (int z = 96; z < 112; z++) {
                int top = top(level, x, z);
                lowest = Math.min(lowest, top);
                highest = Math.max(highest, top);
                // Ash soil counted from y 49 up to the column's top, both ends included, must
                // number top - 48, so each column has to be solid ash to its top; at top 60, for
                // example, the 12 blocks from 49 to 60 are expected.
                assertEquals(top - 48, find(level, ModBlocks.ASH_SOIL.get(), x, z, 1, 49, top).size());
            }
        }
        // The bowl must reach at least seven blocks below 64 somewhere, while some column of the
        // chunk stays at 64.
        assertTrue(lowest < 58);
        assertEquals(64, highest);
    }

    @Test
    void bloodRiverLaysTickingBloodBetweenTrenchDirtBanks() {
        ServerLevel level = ash(0, 0, 16, 64, 3);
        assertTrue(place(level, ModFeatures.BLOOD_RIVER, new BlockPos(8, 65, 8)));

        List<BlockPos> blood = find(level, ModBlocks.BLOOD.get(), 0, 0, 16, 60, 70);
        // The blood positions and the tick positions must form the same set: no blood without a
        // tick, and no tick where there is no blood.
        assertEquals(new HashSet<>(blood), level.fluidTicks.stream().map(ServerLevel.ScheduledTick::position).collect(Collectors.toSet()));
        assertTrue(level.fluidTicks.stream().allMatch(tick -> tick.fluid() == ModFluids.BLOOD.get() && tick.delay() == 5));
        // The river lies in the ground layer at 64 rather than on top of it.
        assertTrue(blood.stream().allMatch(position -> position.m_123342_() == 64));
        Set<Integer> xs = blood.stream().map(BlockPos::m_123341_).collect(Collectors.toSet());
        Set<Integer> zs = blood.stream().map(BlockPos::m_123343_).collect(Collectors.toSet());
        // 16 distinct x or 16 distinct z values means the river crosses the whole chunk along one
        // axis.
        assertTrue(xs.size() == 16 || zs.size() == 16);

        List<BlockPos> banks = find(level, ModBlocks.TRENCH_DIRT.get(), 0, 0, 16, 64, 64);
        assertFalse(banks.isEmpty());
        // Each trench dirt bank at y 64 must touch blood on one of its four sides.
        for (BlockPos bank : banks) {
            assertTrue(blood.contains(bank.m_7918_(1, 0, 0)) || blood.contains(bank.m_7918_(-1, 0, 0))
                    || blood.contains(bank.m_7918_(0, 0, 1)) || blood.contains(bank.m_7918_(0, 0, -1)), bank.toString());
        }
    }

    @Test
    void bloodPondFillsALakeWithBanksAndBloodTreesOnTheRim() {
        ServerLevel level = ash(0, 16, 16, 64, 12);
        assertTrue(place(level, ModFeatures.BLOOD_POND, POND_CHUNK));

        List<BlockPos> blood = find(level, ModBlocks.BLOOD.get(), 0, 16, 16, 53, 64);
        assertFalse(blood.isEmpty());
        // Every lake column must have blood at 63 and nothing at 64, so the surface lies one block
        // below the ground top.
        for (BlockPos position : blood) {
            assertTrue(is(level, ModBlocks.BLOOD.get(), position.m_123341_(), 63, position.m_123343_()));
            assertTrue(level.m_46859_(new BlockPos(position.m_123341_(), 64, position.m_123343_())));
        }
        assertFalse(find(level, ModBlocks.TRENCH_DIRT.get(), 0, 16, 16, 64, 64).isEmpty());
        // At least one blood log at 65 must stand on ash soil rather than on the lake.
        assertTrue(find(level, ModBlocks.BLOOD_LOG.get(), 0, 16, 16, 65, 65).stream()
                .anyMatch(trunk -> is(level, ModBlocks.ASH_SOIL.get(), trunk.m_123341_(), 64, trunk.m_123343_())));
        assertFalse(find(level, ModBlocks.BLOOD_LEAVES.get(), 0, 16, 16, 66, 100).isEmpty());
    }

    @Test
    void aLakeAcrossChunksFillsToOneLevelInEachOfThem() {
        // For SEED, the lake of cell 0,0 reaches chunks 0..4 along x and 0..3 along z; an earlier dig lowered part of it.
        ServerLevel level = ash(0, 0, 80, 64, 12);
        // Empties the box between these corners, so in its columns the ground top drops below 63.
        for (BlockPos dug : BlockPos.m_121940_(new BlockPos(48, 62, 24), new BlockPos(63, 64, 39))) {
            level.m_7731_(dug, Blocks.f_50016_.m_49966_(), 2);
        }
        // Places the pond in each of the 20 chunks, 5 along x and 4 along z, covering the 80 by 64
        // level; the results are not checked.
        for (int x = 0; x < 80; x += 16) {
            for (int z = 0; z < 64; z += 16) {
                place(level, ModFeatures.BLOOD_POND, new BlockPos(x, 65, z));
            }
        }

        // Keeps only blood with no blood above it, the lake's surface, and collects its heights;
        // the set must be just 63, so even over the dug columns the lake stands at the same level
        // as elsewhere.
        Set<Integer> levels = find(level, ModBlocks.BLOOD.get(), 0, 0, 80, 55, 70).stream()
                .filter(blood -> !is(level, ModBlocks.BLOOD.get(), blood.m_123341_(), blood.m_123342_() + 1, blood.m_123343_()))
                .map(BlockPos::m_123342_).collect(Collectors.toSet());
        assertEquals(Set.of(63), levels);
    }

    @Test
    void trenchDigsAThreeDeepTrenchWithFiringStepsAndADugoutChest() {
        ServerLevel level = ash(-304, 16, 16, 64, 8);
        assertTrue(place(level, ModFeatures.TRENCH, TRENCH_CHUNK));

        // Some trench dirt at y 61 must be the top of its column: an open floor three below the
        // ground at 64.
        assertTrue(find(level, ModBlocks.TRENCH_DIRT.get(), -304, 16, 16, 61, 61).stream()
                .anyMatch(floor -> top(level, floor.m_123341_(), floor.m_123343_()) == 61));
        assertFalse(find(level, ModBlocks.TRENCH_DIRT.get(), -304, 16, 16, 64, 64).isEmpty());
        assertFalse(find(level, ModBlocks.DEAD_STAIRS.get(), -304, 16, 16, 63, 63).isEmpty());
        // Chests are looked for from 57 to 64, and each must carry the dugout loot table.
        List<BlockPos> chests = find(level, Blocks.f_50087_, -304, 16, 16, 57, 64);
        assertFalse(chests.isEmpty());
        for (BlockPos chest : chests) {
            assertEquals(new ResourceLocation("echoesofhumanity", "chests/dugout_junk"),
                    ((RandomizableContainerBlockEntity) level.m_7702_(chest)).f_59605_);
        }

        // For SEED, a trench along x runs at z -80 from x -281 to -275: its side z -81 and bank z -82 lie in the chunk before.
        ServerLevel edge = ash(-288, -96, 32, 64, 8);
        // The z -80 chunk is placed before the z -96 one; afterwards the side and bank in the z
        // -96 chunk must be complete for every x of the trench, though its centre line z -80 lies
        // in the other chunk.
        place(edge, ModFeatures.TRENCH, new BlockPos(-288, 65, -80));
        place(edge, ModFeatures.TRENCH, new BlockPos(-288, 65, -96));
        for (int x = -281; x <= -275; x++) {
            assertTrue(top(edge, x, -81) == 61 && is(edge, ModBlocks.TRENCH_DIRT.get(), x, 61, -81), "side " + x);
            assertTrue(is(edge, ModBlocks.TRENCH_DIRT.get(), x, 64, -82), "bank " + x);
        }
    }

    @Test
    void carvingAndPlantingStayOffLakeColumns() {
        BlockPos lake = new BlockPos(-290, 65, 100);
        // The lake origin -290,100 lies in the same chunk as CRATER_CHUNK, x -304 to -289 and z 96
        // to 111, so crater, river, trees and crosses are all tried over the same lake columns.
        Map.of(ModFeatures.CRATER, CRATER_CHUNK, ModFeatures.BLOOD_RIVER, lake, ModFeatures.WAR_TREES, lake,
                ModFeatures.GRAVE_CROSSES, lake, ModFeatures.TRENCH, new BlockPos(-48, 65, -64)).forEach((feature, origin) -> {
            int minX = chunkMin(origin.m_123341_());
            int minZ = chunkMin(origin.m_123343_());
            ServerLevel level = ash(minX, minZ, 16, 64, 16);
            place(level, feature, origin);
            // A trench step is kept off by its centre; the trench's sides reach two columns beyond it.
            int reach = feature == ModFeatures.TRENCH ? 2 : 0;
            for (int x = minX; x < minX + 16; x++) {
                for (int z = minZ; z < minZ + 16; z++) {
                    // Each passing column must keep its top at 64 with ash soil there: nothing
                    // carved or planted on it.
                    if (lakeAround(x, z, reach)) {
                        assertTrue(top(level, x, z) == 64 && is(level, ModBlocks.ASH_SOIL.get(), x, 64, z), x + "," + z);
                    }
                }
            }
        });
    }

    @Test
    void nothingIsSetAtTheBottomOfTheWorld() {
        Map.of(ModFeatures.CRATER, CRATER_CHUNK, ModFeatures.TRENCH, TRENCH_CHUNK, ModFeatures.BLOOD_POND, POND_CHUNK).forEach((feature, origin) -> {
            // The ground here ends at -60, just above -64, and the origin is moved 124 down to y
            // -59, so the features run at the bottom of the world.
            ServerLevel level = ash(origin.m_123341_(), origin.m_123343_(), 16, -60, 5);
            assertTrue(place(level, feature, origin.m_6625_(124)));
            int kept = feature == ModFeatures.CRATER ? -63 : -64;
            // 256 columns times the layers from -64 up to kept: for the crater the two layers -64
            // and -63, 512 blocks; for the others only -64, 256 blocks.
            assertEquals(256 * (kept + 65), find(level, ModBlocks.ASH_SOIL.get(), origin.m_123341_(), origin.m_123343_(), 16, -64, kept).size());
        });
    }

    /**
     * True only when every column in the square of side 2 * reach + 1 around x,z is a lake column
     * for SEED; reach 0 tests the column alone, and the first column that is not a lake ends the
     * search.
     */
    private static boolean lakeAround(int x, int z, int reach) {
        for (int dx = -reach; dx <= reach; dx++) {
            for (int dz = -reach; dz <= reach; dz++) {
                if (!BloodPondFeature.isLakeColumn(SEED, x + dx, z + dz)) {
                    return false;
                }
            }
        }
        return true;
    }
}
