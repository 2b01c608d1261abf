// Stand-in for Minecraft's ServerPlayer (with Forge's changeDimension), used only to build and run the mod here.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.ITeleporter;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.f_8924_ = server;
    }

    // Hands the teleporter a reposition function that moves this player into the destination level.
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        ServerLevel current = (ServerLevel) this.level;
        return teleporter.placeEntity(this, current, destination, this.m_146908_(), spawnPortal -> {
            this.level = destination;
            return this;
        });
    }
}
