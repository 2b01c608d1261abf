// Stand-in for Minecraft's StateDefinition, used only to build and run the mod here.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;

    private StateDefinition(O owner, List<Property<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    // A state of the owner with each property at its first value.
    @SuppressWarnings("unchecked")
    public S m_61090_() {
        // A new state is built on each call, while Minecraft's builds every combination once and
        // returns the same first one.
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : this.properties) {
            values.put(property, property.getPossibleValues().get(0));
        }
        return (S) new BlockState((Block) this.owner, values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(Property<?>... properties) {
            // Duplicate properties pass here; Minecraft's builder throws on them.
            Collections.addAll(this.properties, properties);
            return this;
        }

        public StateDefinition<O, S> create() {
            return new StateDefinition<>(this.owner, List.copyOf(this.properties));
        }
    }
}
