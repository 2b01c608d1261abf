// Stand-in for Minecraft's BlockBehaviour, used only to build and run the mod here.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    private static final VoxelShape FULL_BLOCK = new VoxelShape(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);

    protected final boolean f_60443_;

    protected BlockBehaviour(Properties properties) {
        this.f_60443_ = properties.hasCollision;
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos position) {
        return true;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos position, CollisionContext context) {
        return FULL_BLOCK;
    }

    public FluidState m_5888_(BlockState state) {
        return FluidState.EMPTY;
    }

    public enum OffsetType {
        XZ
    }

    public static class Properties {
        private boolean hasCollision = true;

        public static Properties m_284310_() {
            return new Properties();
        }

        /**
         * Only the collision flag is taken from the block, while Minecraft's counterpart copies
         * all of its properties.
         */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties properties = new Properties();
            properties.hasCollision = block.f_60443_;
            return properties;
        }

        /**
         * Each setter here but m_60910_ ignores its argument and returns this, whereas Minecraft's
         * properties record every setting.
         */
        public Properties m_284180_(MapColor mapColor) {
            return this;
        }

        public Properties m_60978_(float strength) {
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            return this;
        }

        public Properties m_60918_(SoundType soundType) {
            return this;
        }

        public Properties m_60999_() {
            return this;
        }

        public Properties m_60910_() {
            this.hasCollision = false;
            return this;
        }

        public Properties m_60966_() {
            return this;
        }

        public Properties m_60955_() {
            return this;
        }

        public Properties m_222979_(OffsetType offsetType) {
            return this;
        }

        public Properties m_278166_(PushReaction pushReaction) {
            return this;
        }

        public Properties m_280170_() {
            return this;
        }

        public Properties m_222994_() {
            return this;
        }

        public Properties m_278788_() {
            return this;
        }
    }
}
