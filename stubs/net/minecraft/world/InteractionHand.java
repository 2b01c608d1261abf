// Stand-in for Minecraft's InteractionHand, used only to build and run the mod here.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
