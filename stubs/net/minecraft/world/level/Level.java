// Stand-in for Minecraft's Level, used only to build and run the mod here: it stores the blocks set in it
// (air where nothing is set) and answers heights from them.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;

public abstract class Level implements LevelReader {
    public static final ResourceKey<Level> f_46428_ =
            ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));
    private static final int MIN_BUILD_HEIGHT = -64;
    private static final int MAX_BUILD_HEIGHT = 320;

    public final RandomSource f_46441_;
    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final Map<Long, BlockState[]> columns = new HashMap<>();

    protected Level(ResourceKey<Level> dimension, boolean clientSide, long seed) {
        this.dimension = dimension;
        this.clientSide = clientSide;
        this.f_46441_ = RandomSource.m_216335_(seed);
    }

    public ResourceKey<Level> m_46472_() {
        return this.dimension;
    }

    public boolean m_5776_() {
        return this.clientSide;
    }

    public RandomSource m_213780_() {
        return this.f_46441_;
    }

    @Override
    public BlockState m_8055_(BlockPos position) {
        BlockState[] column = this.columns.get(columnKey(position.m_123341_(), position.m_123343_()));
        int y = position.m_123342_();
        BlockState state = column == null || y < MIN_BUILD_HEIGHT || y >= MAX_BUILD_HEIGHT ? null : column[y - MIN_BUILD_HEIGHT];
        return state == null ? Blocks.f_50016_.m_49966_() : state;
    }

    @Override
    public FluidState m_6425_(BlockPos position) {
        return this.m_8055_(position).m_60819_();
    }

    @Override
    public BlockEntity m_7702_(BlockPos position) {
        return null;
    }

    // Stores the state at a copy of the position; answers false outside the build height.
    public boolean m_7731_(BlockPos position, BlockState state, int flags) {
        int y = position.m_123342_();
        if (y < MIN_BUILD_HEIGHT || y >= MAX_BUILD_HEIGHT) {
            return false;
        }
        this.columns.computeIfAbsent(columnKey(position.m_123341_(), position.m_123343_()),
                key -> new BlockState[MAX_BUILD_HEIGHT - MIN_BUILD_HEIGHT])[y - MIN_BUILD_HEIGHT] = state;
        return true;
    }

    // One above the highest block of the column that counts for the type, or the min build height.
    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        BlockState[] column = this.columns.get(columnKey(x, z));
        if (column != null) {
            for (int index = column.length - 1; index >= 0; index--) {
                if (column[index] != null && type.counts(column[index])) {
                    return index + MIN_BUILD_HEIGHT + 1;
                }
            }
        }
        return MIN_BUILD_HEIGHT;
    }

    @Override
    public int m_141937_() {
        return MIN_BUILD_HEIGHT;
    }

    @Override
    public int m_151558_() {
        return MAX_BUILD_HEIGHT;
    }

    @Override
    public boolean m_46859_(BlockPos position) {
        return this.m_8055_(position).isAir();
    }

    // The server adds no particles; the client level records them.
    public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
    }

    private static long columnKey(int x, int z) {
        return ((long) x << 32) | (z & 0xFFFFFFFFL);
    }
}
