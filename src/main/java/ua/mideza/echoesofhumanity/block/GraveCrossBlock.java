/*
 * A horizontally facing grave cross with eight looks. Placement sets FACING from the placing
 * context and rolls a random VARIANT, and the survival check looks only at the block beneath. One
 * fixed box serves as the shape for every facing and variant. FACING and VARIANT must both be
 * added in m_7926_ for the default state and the placement values to be accepted.
 */
package ua.mideza.echoesofhumanity.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class GraveCrossBlock extends HorizontalDirectionalBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Variant index from 0 to 7 inclusive; placement rolls with bound 8, and the two numbers must
     * stay in step or a roll could fall outside the property.
     */
    public static final IntegerProperty VARIANT = IntegerProperty.m_61631_("variant", 0, 7);

    /**
     * Box from (4, 0, 4) to (12, 16, 12), a centred full-height post; it is the same for every
     * FACING, so it does not turn with the block.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 16.0D, 12.0D);

    public GraveCrossBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state faces north with variant 0; both properties must already be declared by
        // m_7926_, or these m_61124_ calls fail.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(VARIANT, 0));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING takes m_122424_ of the context's m_8125_ direction, and VARIANT a roll from the
        // level's random source, so two crosses placed side by side can look different.
        return this.m_49966_()
                .m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(VARIANT, context.m_43725_().m_213780_().m_188503_(8));
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos position) {
        // Only the block directly below is consulted: its state must pass m_60783_ for
        // Direction.UP; this block's own state plays no part.
        BlockPos below = position.m_7495_();
        return level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos position, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties are declared here; dropping either would make the m_61124_ calls in the
        // constructor and in placement fail for it.
        builder.m_61104_(FACING, VARIANT);
    }
}
