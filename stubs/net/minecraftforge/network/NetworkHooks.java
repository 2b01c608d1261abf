// Stand-in for Forge's NetworkHooks, used only to build and run the mod here; no packet is sent anywhere.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public final class NetworkHooks {
    private NetworkHooks() {
    }

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new SpawnEntity(entity);
    }

    // The packet that spawns a modded entity on the client.
    public record SpawnEntity(Entity entity) implements Packet<ClientGamePacketListener> {
    }
}
