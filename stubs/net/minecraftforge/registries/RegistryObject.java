// Stand-in for Forge's RegistryObject, used only to build and run the mod here.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public T get() {
        if (this.value == null) {
            throw new NullPointerException("Registry Object not present: " + this.id);
        }
        return this.value;
    }

    ResourceLocation getId() {
        return this.id;
    }

    /**
     * Takes the value directly, whereas Forge's version looks the id up in a registry it is given.
     */
    void updateReference(T value) {
        this.value = value;
    }
}
