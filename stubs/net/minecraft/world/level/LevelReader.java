// Stand-in for Minecraft's LevelReader, used only to build and run the mod here.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    int m_6924_(Heightmap.Types type, int x, int z);

    int m_141937_();

    int m_151558_();

    boolean m_46859_(BlockPos position);
}
