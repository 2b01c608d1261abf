// Stand-in for Minecraft's BlockState, used only to build and run the mod here: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return this.block;
    }

    public boolean m_60713_(Block block) {
        return this.block == block;
    }

    public boolean isAir() {
        return this.block == Blocks.f_50016_;
    }

    public boolean hasCollision() {
        return this.block.hasCollision();
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!this.values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " as it does not exist in " + this.block);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value);
        }
        // Each call builds a new state, so equal states can be distinct objects, which equals and
        // hashCode below compare by block and values; Minecraft instead hands back the one shared
        // state for each combination of values.
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(this.values);
        changed.put(property, value);
        return new BlockState(this.block, changed);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!this.values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + this.block);
        }
        return (T) this.values.get(property);
    }

    public boolean m_60710_(LevelReader level, BlockPos position) {
        return this.block.m_7898_(this, level, position);
    }

    public boolean m_60783_(BlockGetter level, BlockPos position, Direction direction) {
        return this.block.hasCollision() && this.block.m_5940_(this, level, position, null).isFaceFull(direction);
    }

    public FluidState m_60819_() {
        return this.block.m_5888_(this);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockState state && state.block == this.block && state.values.equals(this.values);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.block) * 31 + this.values.hashCode();
    }

    @Override
    public String toString() {
        return "BlockState{" + this.block + this.values + "}";
    }
}
