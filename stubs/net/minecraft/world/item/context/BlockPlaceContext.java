// Stand-in for Minecraft's BlockPlaceContext, used only to build and run the mod here.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Level level, Direction horizontalDirection) {
        super(level, horizontalDirection);
    }
}
