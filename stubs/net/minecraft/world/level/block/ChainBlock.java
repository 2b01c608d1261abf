// Stand-in for Minecraft's ChainBlock, used only to build and run the mod here.
package net.minecraft.world.level.block;

public class ChainBlock extends Block {
    public ChainBlock(Properties properties) {
        super(properties);
    }
}
