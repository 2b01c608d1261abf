// Stand-in for Forge's ForgeFlowingFluid, used only to build and run the mod here.
package net.minecraftforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Supplier<? extends LiquidBlock> block;
    private final int tickRate;

    protected ForgeFlowingFluid(Properties properties) {
        this.block = properties.block;
        this.tickRate = properties.tickRate;
    }

    @Override
    public int m_6718_(LevelReader level) {
        return this.tickRate;
    }

    @Override
    protected BlockState m_5804_(FluidState state) {
        // The block's default state comes back without its level set from the fluid state, unlike
        // Forge, which sets it.
        return this.block == null ? Blocks.f_50016_.m_49966_() : this.block.get().m_49966_();
    }

    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) {
            super(properties);
        }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) {
            super(properties);
        }
    }

    public static class Properties {
        private Supplier<? extends LiquidBlock> block;
        private int tickRate = 5;

        /**
         * The fluid type and both fluids are dropped here, as are the bucket, slope, level
         * decrease and explosion resistance below; only the block and tick rate take effect.
         */
        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
        }

        public Properties block(Supplier<? extends LiquidBlock> block) {
            this.block = block;
            return this;
        }

        public Properties bucket(Supplier<? extends Item> bucket) {
            return this;
        }

        public Properties slopeFindDistance(int slopeFindDistance) {
            return this;
        }

        public Properties levelDecreasePerBlock(int levelDecreasePerBlock) {
            return this;
        }

        public Properties tickRate(int tickRate) {
            this.tickRate = tickRate;
            return this;
        }

        public Properties explosionResistance(float explosionResistance) {
            return this;
        }
    }
}
