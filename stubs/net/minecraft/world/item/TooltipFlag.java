// Stand-in for Minecraft's TooltipFlag, used only to build and run the mod here: only a type.
package net.minecraft.world.item;

public interface TooltipFlag {
}
