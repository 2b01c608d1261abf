// Stand-in for Minecraft's NoiseColumn, used only to build and run the mod here: a generator's column of states.
package net.minecraft.world.level;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class NoiseColumn {
    private final int minY;
    private final BlockState[] states;

    public NoiseColumn(int minY, BlockState[] states) {
        this.minY = minY;
        this.states = states;
    }

    // The state at y, or air outside the column.
    public BlockState m_183556_(int y) {
        int index = y - this.minY;
        return index < 0 || index >= this.states.length ? Blocks.f_50016_.m_49966_() : this.states[index];
    }
}
