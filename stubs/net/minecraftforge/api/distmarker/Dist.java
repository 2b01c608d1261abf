// Stand-in for Forge's Dist, used only to build and run the mod here.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
