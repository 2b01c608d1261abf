// Stand-in for Minecraft's ServerChunkCache, used only to build and run the mod here: its level's generator.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;

public class ServerChunkCache {
    private final ChunkGenerator generator;
    private final RandomState randomState = new RandomState();

    public ServerChunkCache(ChunkGenerator generator) {
        this.generator = generator;
    }

    public ChunkGenerator m_8481_() {
        return this.generator;
    }

    public RandomState m_214994_() {
        return this.randomState;
    }
}
