/*
 * Places a single grave cross on the surface at the origin column, with a random horizontal facing
 * and a VARIANT from a bound of 8. No block is written if any check fails: a lake column reported
 * by BloodPondFeature, a surface within one block of the m_141937_ value, a failed m_46859_ check
 * at the target, a failed m_76178_ check on its fluid state, or a block below that fails m_60783_
 * for its upward face. Skipping lake columns uses the same test as the blood river and crater
 * features.
 */
package ua.mideza.echoesofhumanity.world.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import ua.mideza.echoesofhumanity.block.GraveCrossBlock;
import ua.mideza.echoesofhumanity.registry.ModBlocks;

public final class GraveCrossFeature extends Feature<NoneFeatureConfiguration> {
    public GraveCrossFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        // The heightmap value is used without subtracting one, so the cross goes into the first
        // position above the surface.
        int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, origin.m_123341_(), origin.m_123343_());
        BlockPos position = new BlockPos(origin.m_123341_(), surfaceY, origin.m_123343_());
        BlockPos belowPosition = position.m_7495_();

        if (BloodPondFeature.isLakeColumn(level.m_7328_(), origin.m_123341_(), origin.m_123343_())
                || surfaceY <= level.m_141937_() + 1
                || !level.m_46859_(position)
                || !level.m_6425_(position).m_76178_()
                || !level.m_8055_(belowPosition).m_60783_(level, belowPosition, Direction.UP)) {
            return false;
        }

        // Both properties come from the context's random source; the facing is drawn from the
        // horizontal directions only.
        BlockState state = ModBlocks.GRAVE_CROSS.get().m_49966_()
                .m_61124_(GraveCrossBlock.FACING, Direction.Plane.HORIZONTAL.m_235690_(random))
                .m_61124_(GraveCrossBlock.VARIANT, random.m_188503_(8));
        level.m_7731_(position, state, 2);
        return true;
    }
}
