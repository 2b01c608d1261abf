// Stand-in for Minecraft's client, used only to build and run the mod here: the client's level and player.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel f_91073_;
    public Player f_91074_;

    private Minecraft() {
    }

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
