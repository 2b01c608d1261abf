// Stand-in for Minecraft's Particle, used only to build and run the mod here.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    public double f_107209_;
    public double f_107210_;
    public double f_107211_;
    public double f_107212_;
    public double f_107213_;
    public double f_107214_;
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    protected boolean f_107219_ = true;
    protected final RandomSource f_107223_;
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_172258_ = 0.98F;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        // Seeded from the level's random here, and no size or random lifetime is set, unlike
        // Minecraft's particle.
        this.f_107223_ = RandomSource.m_216335_(level.f_46441_.m_188505_());
        this.f_107209_ = this.f_107212_ = x;
        this.f_107210_ = this.f_107213_ = y;
        this.f_107211_ = this.f_107214_ = z;
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
    }

    public abstract void m_5989_();

    public abstract ParticleRenderType m_7556_();

    // Moves by the delta; collisions are not rebuilt here.
    public void m_6257_(double dx, double dy, double dz) {
        this.f_107212_ += dx;
        this.f_107213_ += dy;
        this.f_107214_ += dz;
    }

    public void m_107274_() {
        this.removed = true;
    }

    public boolean m_107276_() {
        return !this.removed;
    }
}
