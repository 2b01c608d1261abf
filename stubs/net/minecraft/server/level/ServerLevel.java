// Stand-in for Minecraft's ServerLevel, used only to build and run the mod here.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;

public class ServerLevel extends Level implements WorldGenLevel {
    public final List<ScheduledTick> fluidTicks = new ArrayList<>();
    private final long seed;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final ServerChunkCache chunkSource;
    private BlockPos sharedSpawn = new BlockPos(0, 0, 0);
    // While set, reads beyond the 3x3 chunks around this position throw, as the game's generation region does.
    public BlockPos decorating;

    // A level of the server, added to it under its dimension key, generated flat from the layers given.
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed, BlockState... layers) {
        super(dimension, false, seed);
        this.seed = seed;
        this.chunkSource = new ServerChunkCache(new ChunkGenerator(layers));
        server.addLevel(this);
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    public ServerChunkCache m_7726_() {
        return this.chunkSource;
    }

    @Override
    public BlockState m_8055_(BlockPos position) {
        this.checkRegion(position.m_123341_(), position.m_123343_());
        return super.m_8055_(position);
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        this.checkRegion(x, z);
        return super.m_6924_(type, x, z);
    }

    private void checkRegion(int x, int z) {
        if (this.decorating != null && (Math.abs(Math.floorDiv(x, 16) - Math.floorDiv(this.decorating.m_123341_(), 16)) > 1
                || Math.abs(Math.floorDiv(z, 16) - Math.floorDiv(this.decorating.m_123343_(), 16)) > 1)) {
            throw new IllegalStateException("Read at " + x + ", " + z + " beyond the region around " + this.decorating);
        }
    }

    @Override
    public long m_7328_() {
        return this.seed;
    }

    public BlockPos m_220360_() {
        return this.sharedSpawn;
    }

    /**
     * The angle is ignored in this stub, while Minecraft's ServerLevel stores it with the spawn
     * position.
     */
    public void m_8733_(BlockPos position, float angle) {
        this.sharedSpawn = position.m_7949_();
    }

    /**
     * The tick is only recorded in fluidTicks and never runs, unlike the game, which updates the
     * fluid after the delay.
     */
    @Override
    public void m_186469_(BlockPos position, Fluid fluid, int delay) {
        this.fluidTicks.add(new ScheduledTick(position.m_7949_(), fluid, delay));
    }

    // A chest set here gets its block entity; anything else set over it removes it.
    @Override
    public boolean m_7731_(BlockPos position, BlockState state, int flags) {
        // The flags are ignored here, so no neighbour updates or client syncing happen, unlike in
        // the game.
        if (!super.m_7731_(position, state, flags)) {
            return false;
        }
        BlockPos stored = position.m_7949_();
        if (state.getBlock() instanceof ChestBlock) {
            this.blockEntities.put(stored, new RandomizableContainerBlockEntity());
        } else {
            this.blockEntities.remove(stored);
        }
        return true;
    }

    @Override
    public BlockEntity m_7702_(BlockPos position) {
        return this.blockEntities.get(position);
    }

    public record ScheduledTick(BlockPos position, Fluid fluid, int delay) {
    }
}
