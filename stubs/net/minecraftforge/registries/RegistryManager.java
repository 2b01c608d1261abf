// Stand-in for Forge's RegistryManager, used only to build and run the mod here: one registry a key,
// each holding what was registered under it.
package net.minecraftforge.registries;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();

    private final Map<ResourceKey<?>, IForgeRegistry<?>> registries = new HashMap<>();

    private RegistryManager() {
    }

    @SuppressWarnings("unchecked")
    public synchronized <V> IForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
        return (IForgeRegistry<V>) this.registries.computeIfAbsent(key, ignored -> new Entries<>((ResourceKey<Registry<V>>) key));
    }

    private static final class Entries<V> implements IForgeRegistry<V> {
        private final ResourceKey<Registry<V>> key;
        private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

        private Entries(ResourceKey<Registry<V>> key) {
            this.key = key;
        }

        @Override
        public ResourceKey<Registry<V>> getRegistryKey() {
            return this.key;
        }

        @Override
        public void register(ResourceLocation id, V value) {
            if (this.values.putIfAbsent(id, value) != null) {
                throw new IllegalStateException("Duplicate registration " + id + " in " + this.key.location());
            }
        }

        @Override
        public V getValue(ResourceLocation id) {
            // An unknown id gives null here, even where Forge would give the registry's default
            // value.
            return this.values.get(id);
        }

        @Override
        public Set<ResourceLocation> getKeys() {
            return Collections.unmodifiableSet(this.values.keySet());
        }
    }
}
