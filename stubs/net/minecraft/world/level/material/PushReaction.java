// Stand-in for Minecraft's PushReaction, used only to build and run the mod here.
package net.minecraft.world.level.material;

public enum PushReaction {
    /**
     * Only DESTROY exists here; Minecraft's enum also has NORMAL, BLOCK, IGNORE and PUSH_ONLY.
     */
    DESTROY
}
