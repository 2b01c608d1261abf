// Stand-in for Minecraft's InteractionResult, used only to build and run the mod here.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL
}
