// Stand-in for Minecraft's Component, used only to build and run the mod here.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
