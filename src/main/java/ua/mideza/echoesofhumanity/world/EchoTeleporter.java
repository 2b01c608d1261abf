/*
 * Places an entity that arrives through a Forge teleport. For the echoes level it picks a spawn:
 * the stored level spawn if it is high enough and still has its platform, otherwise the best point
 * from a grid scan around the origin. It then builds a concrete platform there and stores that
 * point as the spawn. For any other level it keeps the entity's x and z and picks a clamped
 * surface height. Both paths end by moving the entity, centring it on the block and clearing its
 * velocity and fall distance.
 */
package ua.mideza.echoesofhumanity.world;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.util.ITeleporter;

import ua.mideza.echoesofhumanity.registry.ModBlocks;

public final class EchoTeleporter implements ITeleporter {
   public static final EchoTeleporter INSTANCE = new EchoTeleporter();
   /**
    * The spawn scan covers x and z from -160 to 160 in steps of 8, which is 41 by 41 = 1681
    * columns around the world origin.
    */
   private static final int SPAWN_SEARCH_RADIUS = 160;
   private static final int SPAWN_SEARCH_STEP = 8;
   /**
    * Radius 2 makes the checked area and the built platform 5 by 5 blocks around the centre
    * column.
    */
   private static final int SAFE_AREA_RADIUS = 2;
   private static final int MINIMUM_SPAWN_Y = 32;

   private EchoTeleporter() {
   }

   @Override
   public Entity placeEntity(Entity entity, ServerLevel currentLevel, ServerLevel destinationLevel, float yaw, Function<Boolean, Entity> repositionEntity) {
      // Only the entity returned by the callback is positioned and returned below; the one passed
      // in is not used again.
      Entity teleported = repositionEntity.apply(false);
      boolean echoes = destinationLevel.m_46472_().equals(ModDimensions.ECHOES_LEVEL);
      BlockPos target = echoes ? findEchoesSpawn(destinationLevel) : findArrivalPosition(destinationLevel, teleported.m_20183_());
      if (echoes) {
         buildArrivalPlatform(destinationLevel, target);
         // Storing the target as the level spawn lets the next arrival pass the platform check in
         // findEchoesSpawn and skip the scan.
         destinationLevel.m_8733_(target, 0.0F);
      }

      // The target is the first free block above the surface or platform, so +0.5 centres the
      // entity in that block and +0.1 lifts it just clear of the floor.
      teleported.m_6021_(target.m_123341_() + 0.5, target.m_123342_() + 0.1, target.m_123343_() + 0.5);
      teleported.m_20334_(0.0, 0.0, 0.0);
      teleported.f_19789_ = 0.0F;
      return teleported;
   }

   private static BlockPos findEchoesSpawn(ServerLevel level) {
      BlockPos level_spawn = level.m_220360_();
      // The stored spawn is reused only when it is at least y 32 and all 25 blocks under it are
      // still cracked concrete.
      if (level_spawn.m_123342_() >= MINIMUM_SPAWN_Y && hasArrivalPlatform(level, level_spawn)) {
         return level_spawn;
      } else {
         BlockPos best_natural = null;
         BlockPos best_fallback = null;
         int best_natural_y = Integer.MIN_VALUE;
         int best_fallback_y = Integer.MIN_VALUE;

         for(int dx = -SPAWN_SEARCH_RADIUS; dx <= SPAWN_SEARCH_RADIUS; dx += SPAWN_SEARCH_STEP) {
            for(int dz = -SPAWN_SEARCH_RADIUS; dz <= SPAWN_SEARCH_RADIUS; dz += SPAWN_SEARCH_STEP) {
               int top_y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, dx, dz);
               BlockPos candidate = new BlockPos(dx, top_y, dz);
               // The fallback is the highest column found, whatever its surface; the comparison is
               // strict, so on ties the column scanned first is kept.
               if (top_y > best_fallback_y) {
                  best_fallback = candidate;
                  best_fallback_y = top_y;
               }

               // A natural spot must be at least y 32, higher than the best so far, and flat ash
               // ground across 5 by 5.
               if (top_y >= MINIMUM_SPAWN_Y && top_y > best_natural_y && isSafeNaturalSurface(level, candidate)) {
                  best_natural = candidate;
                  best_natural_y = top_y;
               }
            }
         }

         if (best_natural != null) {
            return best_natural;
         } else if (best_fallback != null && best_fallback.m_123342_() >= MINIMUM_SPAWN_Y) {
            return best_fallback;
         } else {
            // This is the last resort at the origin. With a minimum build height of -64 it gives
            // max(96, -32) = 96.
            return new BlockPos(0, Math.max(96, level.m_141937_() + 32), 0);
         }
      }
   }

   private static BlockPos findArrivalPosition(ServerLevel level, BlockPos requestedPos) {
      int x = requestedPos.m_123341_();
      int z = requestedPos.m_123343_();
      int top_y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
      // Clamps the height to two above the bottom and four below the top of the build range; for
      // -64 and 320 that is -62 to 316.
      top_y = Math.max(level.m_141937_() + 2, Math.min(top_y, level.m_151558_() - 4));
      return new BlockPos(x, top_y, z);
   }

   /**
    * Every column within 2 blocks must have its top within 1 of the candidate's height and rest on
    * white ash or ash soil. The first column that fails ends the check.
    */
   private static boolean isSafeNaturalSurface(ServerLevel level, BlockPos candidate) {
      int baseline_y = candidate.m_123342_();

      for(int dx = -SAFE_AREA_RADIUS; dx <= SAFE_AREA_RADIUS; ++dx) {
         for(int dz = -SAFE_AREA_RADIUS; dz <= SAFE_AREA_RADIUS; ++dz) {
            int column_x = candidate.m_123341_() + dx;
            int column_z = candidate.m_123343_() + dz;
            int top_y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, column_x, column_z);
            if (Math.abs(top_y - baseline_y) > 1) {
               return false;
            }

            BlockPos support_pos = new BlockPos(column_x, top_y - 1, column_z);
            if (!level.m_8055_(support_pos).m_60713_(ModBlocks.WHITE_ASH.get()) && !level.m_8055_(support_pos).m_60713_(ModBlocks.ASH_SOIL.get())) {
               return false;
            }
         }
      }

      return true;
   }

   /**
    * True only when each of the 25 blocks one below the centre layer is cracked concrete.
    */
   private static boolean hasArrivalPlatform(ServerLevel level, BlockPos center) {
      for(int dx = -SAFE_AREA_RADIUS; dx <= SAFE_AREA_RADIUS; ++dx) {
         for(int dz = -SAFE_AREA_RADIUS; dz <= SAFE_AREA_RADIUS; ++dz) {
            if (!level.m_8055_(center.m_7918_(dx, -1, dz)).m_60713_(ModBlocks.CRACKED_CONCRETE.get())) {
               return false;
            }
         }
      }

      return true;
   }

   /**
    * Lays the floor one below the centre layer and clears three layers of headroom with air,
    * overwriting whatever terrain was there. Flag 3 notifies neighbours and sends each change to
    * clients.
    */
   private static void buildArrivalPlatform(ServerLevel level, BlockPos center) {
      for(int dx = -SAFE_AREA_RADIUS; dx <= SAFE_AREA_RADIUS; ++dx) {
         for(int dz = -SAFE_AREA_RADIUS; dz <= SAFE_AREA_RADIUS; ++dz) {
            BlockPos floor_pos = center.m_7918_(dx, -1, dz);
            level.m_7731_(floor_pos, ModBlocks.CRACKED_CONCRETE.get().m_49966_(), 3);

            for(int dy = 0; dy <= 2; ++dy) {
               level.m_7731_(center.m_7918_(dx, dy, dz), Blocks.f_50016_.m_49966_(), 3);
            }
         }
      }

   }
}
