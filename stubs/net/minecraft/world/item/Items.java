// Stand-in for Minecraft's Items, used only to build and run the mod here.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42446_ = new Item(new Item.Properties());

    private Items() {
    }
}
