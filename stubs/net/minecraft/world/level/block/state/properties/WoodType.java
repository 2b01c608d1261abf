// Stand-in for Minecraft's WoodType, used only to build and run the mod here.
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name) {
    public static final WoodType f_61830_ = new WoodType("oak");
}
