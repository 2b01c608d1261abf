// Stand-in for Minecraft's SlabBlock, used only to build and run the mod here.
package net.minecraft.world.level.block;

public class SlabBlock extends Block {
    public SlabBlock(Properties properties) {
        super(properties);
    }
}
