/*
 * A falling ash particle whose size and lifetime are rolled on creation and which moves by its own
 * rules each tick. The engine calls Provider with spawn position and velocity, and Provider passes
 * along the sprite set registered for the ash type. The constructor writes the caller's velocity
 * back over whatever the base constructor set, so the spawner's drift and fall speed hold. Each
 * tick then adds a small random horizontal wander, a tiny extra downward pull and horizontal
 * damping.
 */
package ua.mideza.echoesofhumanity.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public final class FallingAshParticle extends TextureSheetParticle {
    private FallingAshParticle(
            ClientLevel level,
            double x,
            double y,
            double z,
            double velocityX,
            double velocityY,
            double velocityZ,
            SpriteSet sprites
    ) {
        super(level, x, y, z, velocityX, velocityY, velocityZ);
        this.f_172258_ = 0.98F;
        this.f_107226_ = 0.012F;
        this.f_107219_ = false;
        // Lifetime limit is 100 plus a roll with bound 100, checked against the age counter in
        // m_5989_.
        this.f_107225_ = 100 + this.f_107223_.m_188503_(100);

        // Size class: rolls under 0.20 shrink f_107663_ to 0.12–0.35 of its base, rolls up to 0.85
        // scale it to 0.35–1.20, and the rest enlarge it to 1.50–3.20.
        float sizeRoll = this.f_107223_.m_188501_();
        if (sizeRoll < 0.20F) {
            this.f_107663_ *= 0.12F + this.f_107223_.m_188501_() * 0.23F;
        } else if (sizeRoll < 0.85F) {
            this.f_107663_ *= 0.35F + this.f_107223_.m_188501_() * 0.85F;
        } else {
            this.f_107663_ *= 1.50F + this.f_107223_.m_188501_() * 1.70F;
        }

        this.f_107215_ = velocityX;
        this.f_107216_ = velocityY;
        this.f_107217_ = velocityZ;
        m_108335_(sprites);
    }

    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // Age is post-incremented: with a limit of 150 the particle is removed on the 151st call,
        // after 150 moving updates.
        if (this.f_107224_++ >= this.f_107225_) {
            m_107274_();
            return;
        }

        // Each horizontal axis gets a nudge of at most ±0.00075 per tick, and vertical speed gains
        // 0.012 × 0.01 = 0.00012 downward.
        this.f_107215_ += (this.f_107223_.m_188500_() - 0.5D) * 0.0015D;
        this.f_107217_ += (this.f_107223_.m_188500_() - 0.5D) * 0.0015D;
        this.f_107216_ -= this.f_107226_ * 0.01D;

        // Moving happens before damping, so each tick's damping first shows in the next tick's
        // step.
        m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

        // Only horizontal speed is damped, by 0.98 per tick; vertical speed is not damped here and
        // keeps growing downward.
        this.f_107215_ *= this.f_172258_;
        this.f_107217_ *= this.f_172258_;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * Holds the sprite set given at registration and builds a new particle for each spawn request;
     * the particle type argument is not used.
     */
    public static final class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(
                SimpleParticleType particleType,
                ClientLevel level,
                double x,
                double y,
                double z,
                double velocityX,
                double velocityY,
                double velocityZ
        ) {
            return new FallingAshParticle(level, x, y, z, velocityX, velocityY, velocityZ, this.sprites);
        }
    }
}
