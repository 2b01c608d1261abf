// Stand-in for Mojang's RenderSystem, used only to build and run the mod here: it keeps the shader fog settings.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.shaders.FogShape;

public final class RenderSystem {
    private static float shaderFogStart;
    private static float shaderFogEnd = 1.0F;

    private RenderSystem() {
    }

    public static void setShaderFogStart(float start) {
        shaderFogStart = start;
    }

    public static void setShaderFogEnd(float end) {
        shaderFogEnd = end;
    }

    // The fog shape takes no part in what is kept here.
    public static void setShaderFogShape(FogShape shape) {
    }

    public static float getShaderFogStart() {
        return shaderFogStart;
    }

    public static float getShaderFogEnd() {
        return shaderFogEnd;
    }
}
