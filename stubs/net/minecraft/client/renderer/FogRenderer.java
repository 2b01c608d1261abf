// Stand-in for Minecraft's FogRenderer, used only to build and run the mod here: only its fog modes.
package net.minecraft.client.renderer;

public final class FogRenderer {
    private FogRenderer() {
    }

    public enum FogMode {
        FOG_SKY,
        FOG_TERRAIN
    }
}
