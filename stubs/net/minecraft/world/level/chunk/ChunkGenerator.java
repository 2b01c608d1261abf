// Stand-in for Minecraft's ChunkGenerator, used only to build and run the mod here: a flat generator, as the
// Echoes' settings name, whose layers stand one a block from the min build height upward.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class ChunkGenerator {
    private final BlockState[] layers;

    public ChunkGenerator(BlockState... layers) {
        this.layers = layers.clone();
    }

    // One above the highest layer that counts for the type, or the min build height.
    public int m_214096_(int x, int z, Heightmap.Types type, LevelReader level, RandomState random) {
        for (int index = this.layers.length - 1; index >= 0; index--) {
            if (type.counts(this.layers[index])) {
                return level.m_141937_() + index + 1;
            }
        }
        return level.m_141937_();
    }

    public NoiseColumn m_214184_(int x, int z, LevelReader level, RandomState random) {
        return new NoiseColumn(level.m_141937_(), this.layers);
    }
}
