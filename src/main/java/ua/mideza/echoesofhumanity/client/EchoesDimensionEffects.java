/*
 * Client sky settings for the echoes dimension: fog colour is a muted grey-violet scaled by
 * brightness, and the per-column check always answers true.
 */
package ua.mideza.echoesofhumanity.client;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;

public final class EchoesDimensionEffects extends DimensionSpecialEffects {
    public EchoesDimensionEffects() {
        super(Float.NaN, true, SkyType.NONE, false, true);
    }

    @Override
    public Vec3 m_5927_(Vec3 fogColor, float brightness) {
        // The incoming colour is ignored; brightness 0 gives factor 0.62 and about (0.32, 0.31,
        // 0.36), brightness 1 gives 0.74 and about (0.38, 0.37, 0.43).
        double mutedBrightness = 0.62D + brightness * 0.12D;
        return new Vec3(0.52D * mutedBrightness, 0.50D * mutedBrightness, 0.58D * mutedBrightness);
    }

    @Override
    public boolean m_5781_(int x, int z) {
        return true;
    }
}
