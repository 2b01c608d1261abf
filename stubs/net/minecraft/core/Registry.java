// Stand-in for Minecraft's Registry, used only to build and run the mod here: only a type for registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
