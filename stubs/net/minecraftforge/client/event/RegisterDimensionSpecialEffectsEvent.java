// Stand-in for Forge's RegisterDimensionSpecialEffectsEvent, used only to build and run the mod here.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.DimensionSpecialEffectsManager;
import net.minecraftforge.eventbus.api.Event;

public class RegisterDimensionSpecialEffectsEvent extends Event {
    public void register(ResourceLocation effectsId, DimensionSpecialEffects effects) {
        DimensionSpecialEffectsManager.register(effectsId, effects);
    }
}
