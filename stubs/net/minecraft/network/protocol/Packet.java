// Stand-in for Minecraft's Packet, used only to build and run the mod here: only a type.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
