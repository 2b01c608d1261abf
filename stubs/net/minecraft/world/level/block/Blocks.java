// Stand-in for Minecraft's Blocks, used only to build and run the mod here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_().m_60910_());
    public static final Block f_50087_ = new ChestBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50752_ = new Block(BlockBehaviour.Properties.m_284310_());

    private Blocks() {
    }
}
