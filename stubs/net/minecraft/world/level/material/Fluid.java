// Stand-in for Minecraft's Fluid, used only to build and run the mod here.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Fluid {
    private final FluidState defaultFluidState = new FluidState(this);

    public final FluidState m_76145_() {
        return this.defaultFluidState;
    }

    public abstract int m_6718_(LevelReader level);

    protected abstract BlockState m_5804_(FluidState state);
}
