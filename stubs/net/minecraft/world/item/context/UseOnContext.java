// Stand-in for Minecraft's UseOnContext, used only to build and run the mod here: the level and the
// horizontal direction the user faces.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Level level;
    private final Direction horizontalDirection;

    public UseOnContext(Level level, Direction horizontalDirection) {
        this.level = level;
        this.horizontalDirection = horizontalDirection;
    }

    public Level m_43725_() {
        return this.level;
    }

    public Direction m_8125_() {
        return this.horizontalDirection;
    }
}
