// Stand-in for Minecraft's DustParticleOptions, used only to build and run the mod here.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public record DustParticleOptions(Vector3f color, float scale) implements ParticleOptions {
    @Override
    public ParticleType<DustParticleOptions> m_6012_() {
        return ParticleTypes.f_123797_;
    }
}
