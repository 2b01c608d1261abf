// Stand-in for Forge's IClientFluidTypeExtensions, used only to build and run the mod here.
package net.minecraftforge.client.extensions.common;

import com.mojang.blaze3d.shaders.FogShape;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

public interface IClientFluidTypeExtensions {
    /**
     * Abstract here, so implementers must supply both; Forge's versions default to null.
     */
    ResourceLocation getStillTexture();

    ResourceLocation getFlowingTexture();

    default ResourceLocation getOverlayTexture() {
        return null;
    }

    default int getTintColor() {
        return 0xFFFFFFFF;
    }

    default Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level, int renderDistance,
            float darkenWorldAmount, Vector3f fluidFogColor) {
        return fluidFogColor;
    }

    default void modifyFogRender(Camera camera, FogRenderer.FogMode mode, float renderDistance, float partialTick,
            float nearDistance, float farDistance, FogShape shape) {
    }
}
