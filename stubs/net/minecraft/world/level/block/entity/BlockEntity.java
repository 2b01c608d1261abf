// Stand-in for Minecraft's BlockEntity, used only to build and run the mod here.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class BlockEntity {
    protected final BlockPos f_58858_;

    public BlockEntity(BlockPos position) {
        this.f_58858_ = position;
    }
}
