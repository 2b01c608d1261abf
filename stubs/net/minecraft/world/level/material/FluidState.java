// Stand-in for Minecraft's FluidState, used only to build and run the mod here.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    public static final FluidState EMPTY = new FluidState(null);

    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public Fluid getType() {
        return this.fluid;
    }

    public boolean m_76178_() {
        return this.fluid == null;
    }

    public BlockState m_76188_() {
        return this.fluid == null ? Blocks.f_50016_.m_49966_() : this.fluid.m_5804_(this);
    }
}
