// Stand-in for Minecraft's ItemCooldowns, used only to build and run the mod here.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public final class ItemCooldowns {
    private final Map<Item, Integer> remainingTicks = new HashMap<>();

    public void m_41524_(Item item, int ticks) {
        this.remainingTicks.put(item, ticks);
    }

    public boolean m_41519_(Item item) {
        return this.remainingTicks.containsKey(item);
    }

    // One game tick: every cooldown runs down, the finished ones end.
    public void m_41518_() {
        this.remainingTicks.replaceAll((item, ticks) -> ticks - 1);
        this.remainingTicks.values().removeIf(ticks -> ticks <= 0);
    }
}
