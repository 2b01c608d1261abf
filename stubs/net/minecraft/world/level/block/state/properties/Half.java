// Stand-in for Minecraft's Half, used only to build and run the mod here.
package net.minecraft.world.level.block.state.properties;

public enum Half {
    TOP,
    BOTTOM
}
