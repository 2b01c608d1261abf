// Stand-in for Minecraft's BlockParticleOption, used only to build and run the mod here.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public record BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) implements ParticleOptions {
    @Override
    public ParticleType<BlockParticleOption> m_6012_() {
        return this.type;
    }
}
