// Stand-in for Minecraft's SpriteSet, used only to build and run the mod here: only a type, as textures
// are not loaded here.
package net.minecraft.client.particle;

public interface SpriteSet {
}
