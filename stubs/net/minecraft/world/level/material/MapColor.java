// Stand-in for Minecraft's MapColor, used only to build and run the mod here.
package net.minecraft.world.level.material;

public record MapColor(int col) {
    public static final MapColor f_283811_ = new MapColor(0x707070);
    public static final MapColor f_283818_ = new MapColor(0xA7A7A7);
    public static final MapColor f_283913_ = new MapColor(0x993333);
}
