// Stand-in for Minecraft's FlowingFluid, used only to build and run the mod here.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
}
