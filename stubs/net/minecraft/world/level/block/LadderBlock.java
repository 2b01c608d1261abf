// Stand-in for Minecraft's LadderBlock, used only to build and run the mod here.
package net.minecraft.world.level.block;

public class LadderBlock extends Block {
    public LadderBlock(Properties properties) {
        super(properties);
    }
}
