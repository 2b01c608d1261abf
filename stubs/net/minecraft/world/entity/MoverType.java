// Stand-in for Minecraft's MoverType, used only to build and run the mod here.
package net.minecraft.world.entity;

public enum MoverType {
    SELF
}
