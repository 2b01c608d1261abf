// Stand-in for Minecraft's DimensionType, used only to build and run the mod here: only a type for its registry key.
package net.minecraft.world.level.dimension;

public final class DimensionType {
    private DimensionType() {
    }
}
