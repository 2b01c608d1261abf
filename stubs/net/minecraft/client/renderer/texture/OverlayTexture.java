// Stand-in for Minecraft's OverlayTexture, used only to build and run the mod here.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    public static final int f_118083_ = 10 << 16;

    private OverlayTexture() {
    }
}
