// Stand-in for Minecraft's VoxelShape, used only to build and run the mod here: one box, in block units.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

public final class VoxelShape {
    private final double minX;
    private final double minY;
    private final double minZ;
    private final double maxX;
    private final double maxY;
    private final double maxZ;

    public VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    // Whether the box covers the whole face of its block on that side.
    public boolean isFaceFull(Direction side) {
        boolean fullX = this.minX <= 0.0D && this.maxX >= 1.0D;
        boolean fullY = this.minY <= 0.0D && this.maxY >= 1.0D;
        boolean fullZ = this.minZ <= 0.0D && this.maxZ >= 1.0D;
        return switch (side) {
            case UP -> fullX && fullZ && this.maxY >= 1.0D;
            case DOWN -> fullX && fullZ && this.minY <= 0.0D;
            case NORTH -> fullX && fullY && this.minZ <= 0.0D;
            case SOUTH -> fullX && fullY && this.maxZ >= 1.0D;
            case WEST -> fullY && fullZ && this.minX <= 0.0D;
            case EAST -> fullY && fullZ && this.maxX >= 1.0D;
        };
    }
}
