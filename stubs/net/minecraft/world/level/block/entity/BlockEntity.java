// Stand-in for Minecraft's BlockEntity, used only to build and run the mod here: only a type.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
