// Stand-in for Minecraft's MobCategory, used only to build and run the mod here.
package net.minecraft.world.entity;

public enum MobCategory {
    MISC
}
