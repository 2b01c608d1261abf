// Stand-in for Forge's ToolActions, used only to build and run the mod here.
package net.minecraftforge.common;

public final class ToolActions {
    public static final ToolAction AXE_STRIP = ToolAction.get("axe_strip");

    private ToolActions() {
    }
}
