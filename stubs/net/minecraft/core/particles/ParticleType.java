// Stand-in for Minecraft's ParticleType, used only to build and run the mod here.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    protected ParticleType(boolean overrideLimiter) {
    }
}
