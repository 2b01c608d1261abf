// Stand-in for Minecraft's StairBlock, used only to build and run the mod here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;

public class StairBlock extends Block {
    public static final DirectionProperty f_56841_ = BlockStateProperties.f_61374_;
    public static final EnumProperty<Half> f_56842_ = EnumProperty.create("half", Half.TOP, Half.BOTTOM);

    /**
     * The base state is ignored here, unlike Minecraft, which keeps it.
     */
    public StairBlock(BlockState baseState, Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Minecraft's stairs also register shape and waterlogged.
        builder.m_61104_(f_56841_, f_56842_);
    }
}
