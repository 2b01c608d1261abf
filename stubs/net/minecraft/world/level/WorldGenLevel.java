// Stand-in for Minecraft's WorldGenLevel, used only to build and run the mod here.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface WorldGenLevel extends LevelReader {
    boolean m_7731_(BlockPos position, BlockState state, int flags);

    long m_7328_();

    void m_186469_(BlockPos position, Fluid fluid, int delay);

    RandomSource m_213780_();

    ServerLevel m_6018_();
}
