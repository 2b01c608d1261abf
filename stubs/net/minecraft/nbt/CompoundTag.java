// Stand-in for Minecraft's CompoundTag, used only to build and run the mod here: only a type.
package net.minecraft.nbt;

public final class CompoundTag {
}
