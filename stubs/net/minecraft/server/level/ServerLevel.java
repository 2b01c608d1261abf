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
import net.minecraft.world.level.material.Fluid;

public class ServerLevel extends Level implements WorldGenLevel {
    public final List<ScheduledTick> fluidTicks = new ArrayList<>();
    private final long seed;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private BlockPos sharedSpawn = new BlockPos(0, 0, 0);

    // A level of the server, added to it under its dimension key.
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) {
        super(dimension, false, seed);
        this.seed = seed;
        server.addLevel(this);
    }

    @Override
    public long m_7328_() {
        return this.seed;
    }

    public BlockPos m_220360_() {
        return this.sharedSpawn;
    }

    public void m_8733_(BlockPos position, float angle) {
        this.sharedSpawn = position.m_7949_();
    }

    @Override
    public void m_186469_(BlockPos position, Fluid fluid, int delay) {
        this.fluidTicks.add(new ScheduledTick(position.m_7949_(), fluid, delay));
    }

    // A chest set here gets its block entity; anything else set over it removes it.
    @Override
    public boolean m_7731_(BlockPos position, BlockState state, int flags) {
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
