// Stand-in for Minecraft's RotatedPillarBlock, used only to build and run the mod here.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class RotatedPillarBlock extends Block {
    /**
     * Y is listed first so this stub's default state has axis Y, as Minecraft's does.
     */
    public static final EnumProperty<Direction.Axis> f_55923_ =
            EnumProperty.create("axis", Direction.Axis.Y, Direction.Axis.X, Direction.Axis.Z);

    public RotatedPillarBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_55923_);
    }
}
