// Stand-in for Minecraft's MutableComponent, used only to build and run the mod here: a translation key
// and its formatting.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public final class MutableComponent implements Component {
    private final String key;
    private final Set<ChatFormatting> style = EnumSet.noneOf(ChatFormatting.class);

    MutableComponent(String key) {
        this.key = key;
    }

    public MutableComponent m_130940_(ChatFormatting formatting) {
        this.style.add(formatting);
        return this;
    }

    public String getKey() {
        return this.key;
    }

    public Set<ChatFormatting> getStyle() {
        return this.style;
    }
}
