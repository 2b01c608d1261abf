// Stand-in for Minecraft's ParticleOptions, used only to build and run the mod here.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
