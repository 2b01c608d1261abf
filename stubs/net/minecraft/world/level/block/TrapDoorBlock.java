// Stand-in for Minecraft's TrapDoorBlock, used only to build and run the mod here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class TrapDoorBlock extends Block {
    public TrapDoorBlock(Properties properties, BlockSetType type) {
        super(properties);
    }
}
