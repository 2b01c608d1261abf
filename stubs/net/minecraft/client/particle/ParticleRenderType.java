// Stand-in for Minecraft's ParticleRenderType, used only to build and run the mod here.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType f_107431_ = new ParticleRenderType() {
    };
}
