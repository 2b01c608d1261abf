// Stand-in for Minecraft's BlockSetType, used only to build and run the mod here.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static final BlockSetType f_271198_ = new BlockSetType("oak");
}
