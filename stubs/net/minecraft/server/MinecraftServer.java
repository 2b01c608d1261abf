// Stand-in for Minecraft's MinecraftServer, used only to build and run the mod here: it holds its levels by key.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();

    public void addLevel(ServerLevel level) {
        this.levels.put(level.m_46472_(), level);
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return this.levels.get(key);
    }
}
