// Stand-in for Minecraft's FenceBlock, used only to build and run the mod here.
package net.minecraft.world.level.block;

public class FenceBlock extends Block {
    public FenceBlock(Properties properties) {
        super(properties);
    }
}
