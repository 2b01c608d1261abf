// Stand-in for Minecraft's HorizontalDirectionalBlock, used only to build and run the mod here.
package net.minecraft.world.level.block;

public abstract class HorizontalDirectionalBlock extends Block {
    protected HorizontalDirectionalBlock(Properties properties) {
        super(properties);
    }
}
