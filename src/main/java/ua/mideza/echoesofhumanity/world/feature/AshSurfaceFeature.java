/*
 * Covers the 16 by 16 columns that start at the context origin. Each column gets bedrock at the
 * lowest buildable y, and its top surface block becomes white ash if it is ash soil. Placement
 * always reports success.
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

public final class AshSurfaceFeature extends Feature<NoneFeatureConfiguration> {
   public AshSurfaceFeature() {
      super(NoneFeatureConfiguration.f_67815_);
   }

   @Override
   public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
      WorldGenLevel level = context.m_159774_();
      BlockPos origin = context.m_159777_();
      BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

      for(int x = 0; x < 16; ++x) {
         for(int z = 0; z < 16; ++z) {
            int block_x = origin.m_123341_() + x;
            int block_z = origin.m_123343_() + z;
            // Flag 2 sends the bedrock to clients without neighbour updates; pos keeps pointing at
            // this block unless the surface is found higher.
            pos.m_122178_(block_x, level.m_141937_(), block_z);
            level.m_7731_(pos, Blocks.f_50752_.m_49966_(), 2);
            // The generation-time surface height is one above the top block, hence the -1.
            int top_y = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, block_x, block_z) - 1;
            // When the top is at or below the bottom of the world, pos still points at the new
            // bedrock, so the ash check fails and the column keeps only the bedrock.
            if (top_y > level.m_141937_()) {
               pos.m_122178_(block_x, top_y, block_z);
            }

            if (level.m_8055_(pos).m_60713_(ModBlocks.ASH_SOIL.get())) {
               level.m_7731_(pos, ModBlocks.WHITE_ASH.get().m_49966_(), 2);
            }
         }
      }

      return true;
   }
}
