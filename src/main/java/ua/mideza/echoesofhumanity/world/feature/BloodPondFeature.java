/*
 * Generates blood lakes from the world seed alone, one possible lake per 64-block cell, with its
 * centre, radii and trees drawn from a random seeded by the world seed and cell. Each chunk checks
 * its own cell and the eight around it and edits only its own columns, so a lake split across
 * chunks comes out the same in every piece. Inside an inner ellipse the ground is cut to a water
 * line and filled with blood, a noisy ring becomes trench dirt, and trees are tried just outside
 * the rim. isLakeColumn repeats the same draws to test a column without touching the world.
 */
package ua.mideza.echoesofhumanity.world.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import ua.mideza.echoesofhumanity.registry.ModBlocks;
import ua.mideza.echoesofhumanity.registry.ModFluids;

public final class BloodPondFeature extends Feature<NoneFeatureConfiguration> {
   private static final int CHUNK_SIZE = 16;
   /**
    * A lake centre lies 12 to 51 blocks into its cell, with radii 18 to 30 in x and 14 to 24 in z.
    * With the 3-block margin a lake reaches at most 33 blocks from its centre, so it never passes
    * the neighbouring cell.
    */
   private static final int LAKE_CELL_SIZE = 64;
   /**
    * A cell has a lake when its first random float is at most this value.
    */
   private static final float LAKE_CHANCE = 0.10F;
   private static final long LAKE_SALT = 5700357393873085149L;

   public BloodPondFeature() {
      super(NoneFeatureConfiguration.f_67815_);
   }

   @Override
   public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
      WorldGenLevel level = context.m_159774_();
      RandomSource random = context.m_225041_();
      BlockPos origin = context.m_159777_();
      // floorDiv rounds negative coordinates down, so origin x -5 gives chunk start -16, not 0.
      int chunk_min_x = Math.floorDiv(origin.m_123341_(), CHUNK_SIZE) * CHUNK_SIZE;
      int chunk_min_z = Math.floorDiv(origin.m_123343_(), CHUNK_SIZE) * CHUNK_SIZE;
      int chunk_max_x = chunk_min_x + CHUNK_SIZE - 1;
      int chunk_max_z = chunk_min_z + CHUNK_SIZE - 1;
      boolean changed = false;
      // The cell is picked from the chunk centre, and the 3 by 3 loop covers every cell whose lake
      // could reach this chunk.
      int chunk_centre_x = chunk_min_x + 8;
      int chunk_centre_z = chunk_min_z + 8;
      int cell_x = Math.floorDiv(chunk_centre_x, LAKE_CELL_SIZE);
      int cell_z = Math.floorDiv(chunk_centre_z, LAKE_CELL_SIZE);

      for(int local_cell_x = cell_x - 1; local_cell_x <= cell_x + 1; ++local_cell_x) {
         for(int local_cell_z = cell_z - 1; local_cell_z <= cell_z + 1; ++local_cell_z) {
            // Each cell's random is rebuilt from the seed, so every chunk sees the same lake. The
            // first five draws must stay in this order to match isLakeColumn.
            RandomSource cell_random = RandomSource.m_216335_(lakeSeed(level.m_7328_(), local_cell_x, local_cell_z));
            if (!(cell_random.m_188501_() > LAKE_CHANCE)) {
               int center_x = local_cell_x * LAKE_CELL_SIZE + 12 + cell_random.m_188503_(40);
               int center_z = local_cell_z * LAKE_CELL_SIZE + 12 + cell_random.m_188503_(40);
               int radius_x = 18 + cell_random.m_188503_(13);
               int radius_z = 14 + cell_random.m_188503_(11);
               if (intersectsChunk(center_x, center_z, radius_x + 3, radius_z + 3, chunk_min_x, chunk_max_x, chunk_min_z, chunk_max_z)) {
                  int lake_y = findLakeLevel(level, center_x, center_z, radius_x, radius_z);
                  // findLakeLevel returns the bottom of the world when no ash ground was sampled,
                  // which skips the lake here.
                  if (lake_y > level.m_141937_() + 2) {
                     for(int x = chunk_min_x; x <= chunk_max_x; ++x) {
                        for(int z = chunk_min_z; z <= chunk_max_z; ++z) {
                           // This is the normalised elliptical distance, where 1.0 lies on the
                           // ellipse. For example, a column 0.9 of the radius out along x gives
                           // 0.81, inside the blood zone.
                           double dx = (double)(x - center_x) / radius_x;
                           double dz = (double)(z - center_z) / radius_z;
                           double distance = dx * dx + dz * dz;
                           double edge_noise = edgeNoise(x, z, center_x, center_z);
                           if (!(distance > 1.0 + edge_noise)) {
                              // Within 0.88 plus a softened noise term the column becomes blood;
                              // between that and the noisy outer edge it becomes bank.
                              changed |= distance <= 0.88 + edge_noise * 0.35 ? placeBlood(level, x, z, lake_y, distance) : placeBank(level, x, z, lake_y);
                           }
                        }
                     }

                     // Three to six trees are tried at 1.04 to 1.26 times the radii along a random
                     // angle. Every chunk draws the same positions and plants only those inside
                     // itself.
                     int tree_count = 3 + cell_random.m_188503_(4);

                     for(int tree_i = 0; tree_i < tree_count; ++tree_i) {
                        double angle = cell_random.m_188500_() * Math.PI * 2.0;
                        double distance_from_rim = 1.04 + cell_random.m_188500_() * 0.22;
                        int tree_x = center_x + (int)Math.round(Math.cos(angle) * radius_x * distance_from_rim);
                        int tree_z = center_z + (int)Math.round(Math.sin(angle) * radius_z * distance_from_rim);
                        if (tree_x >= chunk_min_x && tree_x <= chunk_max_x && tree_z >= chunk_min_z && tree_z <= chunk_max_z) {
                           int ground_y = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, tree_x, tree_z) - 1;
                           BlockPos tree_pos = new BlockPos(tree_x, ground_y + 1, tree_z);
                           BlockState ground = level.m_8055_(tree_pos.m_7495_());
                           // Tree shape uses the context random, not the cell random. The ground
                           // is read from the current level, after this pass's blood and bank.
                           if (isValidGround(ground) && level.m_46859_(tree_pos)) {
                              changed |= WarTreesFeature.placeBloodTree(level, random, tree_pos, chunk_min_x, chunk_max_x, chunk_min_z, chunk_max_z);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      return changed;
   }

   /**
    * Runs the cell draws of placement without touching the world and reports whether column x, z
    * lies inside 0.92 plus the noise term of any lake.
    */
   public static boolean isLakeColumn(long world_seed, int x, int z) {
      int cell_x = Math.floorDiv(x, LAKE_CELL_SIZE);
      int cell_z = Math.floorDiv(z, LAKE_CELL_SIZE);

      for(int local_cell_x = cell_x - 1; local_cell_x <= cell_x + 1; ++local_cell_x) {
         for(int local_cell_z = cell_z - 1; local_cell_z <= cell_z + 1; ++local_cell_z) {
            RandomSource cell_random = RandomSource.m_216335_(lakeSeed(world_seed, local_cell_x, local_cell_z));
            if (!(cell_random.m_188501_() > LAKE_CHANCE)) {
               int center_x = local_cell_x * LAKE_CELL_SIZE + 12 + cell_random.m_188503_(40);
               int center_z = local_cell_z * LAKE_CELL_SIZE + 12 + cell_random.m_188503_(40);
               int radius_x = 18 + cell_random.m_188503_(13);
               int radius_z = 14 + cell_random.m_188503_(11);
               double dx = (double)(x - center_x) / radius_x;
               double dz = (double)(z - center_z) / radius_z;
               double distance = dx * dx + dz * dz;
               double edge_noise = edgeNoise(x, z, center_x, center_z);
               if (distance <= 0.92 + edge_noise * 0.35) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   private static long lakeSeed(long world_seed, int cell_x, int cell_z) {
      // Cell coordinates are multiplied as longs and XORed with the world seed and the salt,
      // giving each cell its own seed.
      return world_seed ^ LAKE_SALT ^ cell_x * 341873128712L ^ cell_z * 132897987541L;
   }

   private static boolean intersectsChunk(int center_x, int center_z, int radius_x, int radius_z, int chunk_min_x, int chunk_max_x, int chunk_min_z, int chunk_max_z) {
      // Bounding-box overlap: the lake's rectangle, widened by the radii passed in, touches the
      // chunk.
      return center_x + radius_x >= chunk_min_x && center_x - radius_x <= chunk_max_x && center_z + radius_z >= chunk_min_z && center_z - radius_z <= chunk_max_z;
   }

   private static double edgeNoise(int x, int z, int center_x, int center_z) {
      // Integer products wrap, then three xorshift steps mix the bits. The low 8 bits map to -0.11
      // through 0.11, so 0 gives -0.11 and 255 gives 0.11. The same column and centre always get
      // the same value, so chunk borders match.
      int hash = x * 73428767 ^ z * 91227153 ^ center_x * 42317861 ^ center_z * 56793121;
      hash ^= hash << 13;
      hash ^= hash >>> 17;
      hash ^= hash << 5;
      return ((hash & 255) / 255.0 - 0.5) * 0.22;
   }

   // Samples the generator's ground, not the blocks placed so far: each chunk the lake reaches finds the same
   // level, and reads no chunk beyond the ones around it.
   private static int findLakeLevel(WorldGenLevel level, int center_x, int center_z, int radius_x, int radius_z) {
      ChunkGenerator generator = level.m_6018_().m_7726_().m_8481_();
      RandomState random_state = level.m_6018_().m_7726_().m_214994_();
      int min_ground = Integer.MAX_VALUE;
      int max_ground = Integer.MIN_VALUE;
      int ground_sum = 0;
      int samples = 0;

      // Samples every second block inside 0.84 of the ellipse and keeps only columns whose surface
      // is ash soil, white ash or trench dirt.
      for(int x = center_x - radius_x; x <= center_x + radius_x; x += 2) {
         for(int z = center_z - radius_z; z <= center_z + radius_z; z += 2) {
            double dx = (double)(x - center_x) / radius_x;
            double dz = (double)(z - center_z) / radius_z;
            if (!(dx * dx + dz * dz > 0.84)) {
               int ground_y = generator.m_214096_(x, z, Heightmap.Types.WORLD_SURFACE_WG, level, random_state) - 1;
               BlockState ground = generator.m_214184_(x, z, level, random_state).m_183556_(ground_y);
               if (isValidGround(ground)) {
                  min_ground = Math.min(min_ground, ground_y);
                  max_ground = Math.max(max_ground, ground_y);
                  ground_sum += ground_y;
                  ++samples;
               }
            }
         }
      }

      if (samples == 0) {
         return level.m_141937_();
      } else {
         // The water line is one below the average ground, clamped between one below the lowest
         // and one below the highest sample, and kept two above the bottom. Samples 70, 72 and 74
         // give 71.
         int average_ground = Math.round((float)ground_sum / samples);
         int min_level = Math.max(level.m_141937_() + 2, min_ground - 1);
         int max_level = Math.max(min_level, max_ground - 1);
         return Math.max(min_level, Math.min(max_level, average_ground - 1));
      }
   }

   private static boolean placeBlood(WorldGenLevel level, int x, int z, int lake_y, double distance) {
      int ground_y = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
      BlockPos ground_pos = new BlockPos(x, ground_y, z);
      BlockState ground = level.m_8055_(ground_pos);
      if (ground_y <= level.m_141937_() + 1) {
         return false;
      } else if (!isValidGround(ground)) {
         return false;
      } else {
         // Depth grows towards the centre: distance 0 gives 3 + 5 = 8 blocks, and distance 0.88
         // gives weight 0.12 and 3 + 1 = 4.
         double center_weight = 1.0 - Math.min(1.0, distance);
         int depth = 3 + (int)Math.round(center_weight * 5.0);
         int floor_y = Math.max(level.m_141937_() + 1, lake_y - depth);
         int air_top = Math.max(ground_y, lake_y);

         // Terrain above the water line is cut away first. Fluid then fills from the floor up to
         // lake_y, replacing ground and rising above ground that lies lower.
         for(int y = ground_y; y > lake_y; --y) {
            level.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 2);
         }

         for(int y = floor_y; y <= lake_y; ++y) {
            BlockPos fluid_pos = new BlockPos(x, y, z);
            level.m_7731_(fluid_pos, ModFluids.BLOOD.get().m_76145_().m_76188_(), 2);
         }

         // air_top equals lake_y whenever the ground is at or below the water line, so this loop
         // only covers the span already cleared above it.
         for(int y = lake_y + 1; y <= air_top; ++y) {
            level.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 2);
         }

         return true;
      }
   }

   private static boolean placeBank(WorldGenLevel level, int x, int z, int lake_y) {
      int ground_y = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
      BlockPos ground_pos = new BlockPos(x, ground_y, z);
      if (ground_y <= level.m_141937_() + 1) {
         return false;
      } else if (!isValidGround(level.m_8055_(ground_pos))) {
         return false;
      } else {
         // Trench dirt also counts as valid ground, so a later overlapping lake can still fill or
         // re-bank this column.
         level.m_7731_(ground_pos, ModBlocks.TRENCH_DIRT.get().m_49966_(), 2);
         return true;
      }
   }

   private static boolean isValidGround(BlockState state) {
      return state.m_60713_(ModBlocks.ASH_SOIL.get()) || state.m_60713_(ModBlocks.WHITE_ASH.get()) || state.m_60713_(ModBlocks.TRENCH_DIRT.get());
   }
}
