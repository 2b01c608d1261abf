// Stand-in for Minecraft's TextureSheetParticle (with SingleQuadParticle's size), used only to build and run the mod here.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
    protected float f_107663_;
    protected SpriteSet sprites;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
        this.f_107663_ = 0.1F * (this.f_107223_.m_188501_() * 0.5F + 0.5F) * 2.0F;
    }

    /**
     * Only stores the set; Minecraft picks one sprite from it.
     */
    protected void m_108335_(SpriteSet sprites) {
        this.sprites = sprites;
    }
}
