/*
 * Carves craters from four layers of region grids into the chunk being decorated. For each layer,
 * placeLayer lists every region whose crater might reach the chunk. createCrater then rebuilds
 * that region's crater only from the world seed, the layer salt and the region coordinates, and
 * carveCrater clears the bowl within this chunk's columns. Every chunk a crater touches recomputes
 * the same crater, so the calls share no state and chunks can be handled in any order.
 */
package ua.mideza.echoesofhumanity.world.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class CraterFeature extends Feature<NoneFeatureConfiguration> {
    private static final int CHUNK_SIZE = 16;
    /**
     * The layers run from small, frequent craters to large, rare ones, and are carved in array
     * order. Each layer has its own salt, so the layers draw from different seeds.
     */
    private static final CraterLayer[] CRATER_LAYERS = new CraterLayer[] {
            new CraterLayer(44, 0.34F, 9, 12, 0x31A5_3F85L),
            new CraterLayer(80, 0.30F, 7, 16, 0x6C8E_9CF5L),
            new CraterLayer(180, 0.18F, 18, 40, 0x9E37_79B9L),
            new CraterLayer(380, 0.08F, 48, 54, 0xC2B2_AE35L)
    };

    public CraterFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        int chunkMinX = Math.floorDiv(context.m_159777_().m_123341_(), CHUNK_SIZE) * CHUNK_SIZE;
        int chunkMinZ = Math.floorDiv(context.m_159777_().m_123343_(), CHUNK_SIZE) * CHUNK_SIZE;
        int chunkMaxX = chunkMinX + CHUNK_SIZE - 1;
        int chunkMaxZ = chunkMinZ + CHUNK_SIZE - 1;
        boolean changed = false;

        for (CraterLayer layer : CRATER_LAYERS) {
            changed |= placeLayer(level, layer, chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ);
        }

        return changed;
    }

    private boolean placeLayer(WorldGenLevel level, CraterLayer layer, int chunkMinX, int chunkMaxX, int chunkMinZ, int chunkMaxZ) {
        // Every region whose crater could reach into this chunk
        int minRegionX = Math.floorDiv(chunkMinX - layer.maxRadius(), layer.regionSize());
        int maxRegionX = Math.floorDiv(chunkMaxX + layer.maxRadius(), layer.regionSize());
        int minRegionZ = Math.floorDiv(chunkMinZ - layer.maxRadius(), layer.regionSize());
        int maxRegionZ = Math.floorDiv(chunkMaxZ + layer.maxRadius(), layer.regionSize());
        boolean changed = false;

        for (int regionX = minRegionX; regionX <= maxRegionX; regionX++) {
            for (int regionZ = minRegionZ; regionZ <= maxRegionZ; regionZ++) {
                Crater crater = createCrater(level.m_7328_(), layer, regionX, regionZ);

                if (crater != null) {
                    changed |= carveCrater(level, crater, chunkMinX, chunkMaxX, chunkMinZ, chunkMaxZ);
                }
            }
        }

        return changed;
    }

    private Crater createCrater(long worldSeed, CraterLayer layer, int regionX, int regionZ) {
        // Mixing the salted world seed with the region coordinates makes the crater depend only on
        // these inputs, so neighbouring chunks agree on its position and size.
        long craterSeed = mixSeed(worldSeed ^ layer.seedSalt(), regionX, regionZ);
        RandomSource random = RandomSource.m_216335_(craterSeed);

        // Regions whose first float exceeds the layer chance get no crater.
        if (random.m_188501_() > layer.chance()) {
            return null;
        }

        // The bound is max − min + 1; for the 18–40 layer that is 23.
        int radius = layer.minRadius() + random.m_188503_(layer.maxRadius() - layer.minRadius() + 1);
        int centerX = regionX * layer.regionSize() + random.m_188503_(layer.regionSize());
        int centerZ = regionZ * layer.regionSize() + random.m_188503_(layer.regionSize());
        // The two axes are scaled separately by 0.72 plus 0.56 times a random double, which turns
        // the circle into an ellipse.
        double scaleX = 0.72 + random.m_188500_() * 0.56;
        double scaleZ = 0.72 + random.m_188500_() * 0.56;

        return new Crater(centerX, centerZ, radius, scaleX, scaleZ, craterSeed);
    }

    private boolean carveCrater(WorldGenLevel level, Crater crater, int minX, int maxX, int minZ, int maxZ) {
        boolean changed = false;
        int protectedFloorY = level.m_141937_() + 1;

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                // Dividing by radius × scale gives an elliptical distance that is 1.0 at the
                // unperturbed rim.
                double normalizedX = (x - crater.centerX()) / (crater.radius() * crater.scaleX());
                double normalizedZ = (z - crater.centerZ()) / (crater.radius() * crater.scaleZ());
                double distance = Math.sqrt(normalizedX * normalizedX + normalizedZ * normalizedZ);
                double broadNoise = columnNoise(crater.seed(), x / 4, z / 4);
                // XOR-ing the seed with the constant gives fine noise a different seed from broad
                // noise at the same coordinate. The x/4 and z/4 grid above makes the broad noise
                // change more slowly.
                double fineNoise = columnNoise(crater.seed() ^ 0x5DEECE66DL, x, z);
                // Both noises lie in 0..1, so the rim sits between 0.82 and 1.18 of the elliptical
                // radius.
                double edgeNoise = 0.82 + broadNoise * 0.28 + fineNoise * 0.08;

                if (distance > edgeNoise || BloodPondFeature.isLakeColumn(level.m_7328_(), x, z)) {
                    continue;
                }

                int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
                // bowl falls from 1 at the centre to 0 at the rim; squaring it below gives a
                // rounded profile.
                double bowl = 1.0 - Math.min(1.0, distance / edgeNoise);
                int maxDepth = Math.max(1, crater.radius() / 3);
                // Example: radius 48 gives maxDepth 16, and at bowl 0.5 the depth is round(16 ×
                // 0.25) = 4.
                int depth = (int) Math.round(maxDepth * bowl * bowl);

                // Shallow columns are skipped. A radius-9 crater has maxDepth 3, so it only carves
                // where 3 × bowl² rounds to 3.
                if (depth < 3) {
                    continue;
                }

                // The floor is clamped one above the m_141937_ value. With surfaceY 70 and depth
                // 4, floorY is 66, and y 70..67 are replaced with Blocks.f_50016_.
                int floorY = Math.max(protectedFloorY, surfaceY - depth);
                BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

                for (int y = surfaceY; y > floorY; y--) {
                    mutablePos.m_122178_(x, y, z);
                    level.m_7731_(mutablePos, Blocks.f_50016_.m_49966_(), 2);
                }

                changed = true;
            }
        }

        return changed;
    }

    // Hashes a seed with column/region coordinates into a new well-mixed seed
    private static long mixSeed(long worldSeed, int x, int z) {
        long mixed = worldSeed;
        // The int coordinates are widened to long before multiplying, so these products do not
        // overflow as ints.
        mixed ^= x * 341873128712L;
        mixed ^= z * 132897987541L;
        // The shifts and the multiply spread high and low bits across the whole value, so nearby
        // coordinates give very different seeds.
        mixed ^= mixed >>> 29;
        mixed *= 1609587929392839161L;
        return mixed ^ (mixed >>> 32);
    }

    private static double columnNoise(long seed, int x, int z) {
        long mixed = mixSeed(seed, x, z);
        // This keeps the low 24 bits and divides by 2^24 − 1, giving a value from 0.0 to 1.0
        // inclusive.
        return (mixed & 0xFF_FFFFL) / 16_777_215.0;
    }

    /**
     * regionSize is the grid spacing in blocks; each region holds at most one crater of this
     * layer.
     */
    private record CraterLayer(int regionSize, float chance, int minRadius, int maxRadius, long seedSalt) {
    }

    /**
     * seed is the crater's own mixed seed, which carveCrater reuses to derive its rim noise.
     */
    private record Crater(int centerX, int centerZ, int radius, double scaleX, double scaleZ, long seed) {
    }
}
