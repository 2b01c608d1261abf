// Stand-in for Forge's DimensionSpecialEffectsManager, used only to build and run the mod here: the dimension
// effects registered under each effects id.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;

public final class DimensionSpecialEffectsManager {
    private static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new HashMap<>();

    private DimensionSpecialEffectsManager() {
    }

    public static void register(ResourceLocation effectsId, DimensionSpecialEffects effects) {
        EFFECTS.put(effectsId, effects);
    }

    public static DimensionSpecialEffects getForType(ResourceLocation effectsId) {
        // An id with nothing registered gives null here, where Forge falls back to the overworld
        // effects.
        return EFFECTS.get(effectsId);
    }
}
