/*
 * A bush-type plant block with one fixed shape for every state, whose ground check passes only for
 * three of the mod's own soil blocks from ModBlocks.
 */
package ua.mideza.echoesofhumanity.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import ua.mideza.echoesofhumanity.registry.ModBlocks;

public final class EchoesDeadBushBlock extends BushBlock {
    /**
     * One shared shape for every state: a box from corner (2, 0, 2) to (14, 13, 14), inset on both
     * horizontal axes and shorter than full height.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 13.0D, 14.0D);

    public EchoesDeadBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos position) {
        // Passes only when the given state is ash soil, white ash or trench dirt; the parent's
        // check is not called, so any other block fails.
        return state.m_60713_(ModBlocks.ASH_SOIL.get())
                || state.m_60713_(ModBlocks.WHITE_ASH.get())
                || state.m_60713_(ModBlocks.TRENCH_DIRT.get());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos position, CollisionContext context) {
        return SHAPE;
    }
}
