// Stand-in for Minecraft's CollisionContext, used only to build and run the mod here: only a type.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
