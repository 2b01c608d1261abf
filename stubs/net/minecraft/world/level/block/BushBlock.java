// Stand-in for Minecraft's BushBlock, used only to build and run the mod here.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BushBlock extends Block {
    protected BushBlock(Properties properties) {
        super(properties);
    }

    protected abstract boolean m_6266_(BlockState state, BlockGetter level, BlockPos position);

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos position) {
        // Forge asks the soil's canSustainPlant when the state is of this block; in this stub
        // m_6266_ always decides.
        BlockPos below = position.m_7495_();
        return this.m_6266_(level.m_8055_(below), level, below);
    }
}
