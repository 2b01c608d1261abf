// Stand-in for Minecraft's ParticleTypes, used only to build and run the mod here.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleType<DustParticleOptions> f_123797_ = new ParticleType<>(false) {
    };
    public static final ParticleType<BlockParticleOption> f_123814_ = new ParticleType<>(false) {
    };

    private ParticleTypes() {
    }
}
