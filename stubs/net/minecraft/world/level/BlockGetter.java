// Stand-in for Minecraft's BlockGetter, used only to build and run the mod here.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
    BlockState m_8055_(BlockPos position);

    FluidState m_6425_(BlockPos position);

    BlockEntity m_7702_(BlockPos position);
}
