// Stand-in for Minecraft's ChatFormatting, used only to build and run the mod here.
package net.minecraft;

public enum ChatFormatting {
    GRAY
}
