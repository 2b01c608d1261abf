// Stand-in for Forge's RegisterEvent, used only to build and run the mod here.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) {
        this.registryKey = registryKey;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return this.registryKey;
    }

    // Registers the supplied value when this event is for that registry; answers the value, or null.
    public <T> T register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> valueSupplier) {
        // Forge's register returns nothing; only this stub hands back the value.
        if (!this.registryKey.equals(key)) {
            return null;
        }
        T value = valueSupplier.get();
        RegistryManager.ACTIVE.getRegistry(key).register(name, value);
        return value;
    }
}
