// Stand-in for Minecraft's ClientGamePacketListener, used only to build and run the mod here: only a type.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
