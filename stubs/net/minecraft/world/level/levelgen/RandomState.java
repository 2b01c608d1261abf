// Stand-in for Minecraft's RandomState, used only to build and run the mod here: the flat generator reads no noise.
package net.minecraft.world.level.levelgen;

public final class RandomState {
}
