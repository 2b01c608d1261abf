package ua.mideza.echoesofhumanity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;

import ua.mideza.echoesofhumanity.client.ClientModEvents;
import ua.mideza.echoesofhumanity.registry.ModBlocks;
import ua.mideza.echoesofhumanity.world.ModDimensions;

// Starts the mod as the game does and lays the terrain the tests stand on.
public final class TestGame {
    private TestGame() {
    }

    public static void start() {
        // Tests call this many times, often more than once in one test, so repeated loads must be
        // harmless.
        ModLoader.load(EchoesOfHumanity.class, ClientModEvents.ModBusEvents.class, ClientModEvents.ForgeBusEvents.class);
    }

    // A started mod's Echoes level, on a server of its own, generated flat from the layers given.
    public static ServerLevel echoesLevel(long seed, BlockState... layers) {
        // Starting first ensures the Echoes level key and the mod's blocks are registered before
        // the level is built.
        start();
        return new ServerLevel(new MinecraftServer(), ModDimensions.ECHOES_LEVEL, seed, layers);
    }

    // Ash soil `depth` layers deep under the top y, over the square [minX, minX + size) x [minZ, minZ + size).
    public static void ashSoil(ServerLevel level, int minX, int minZ, int size, int topY, int depth) {
        for (int x = minX; x < minX + size; x++) {
            for (int z = minZ; z < minZ + size; z++) {
                // Depth counts down from topY inclusive: topY 60, depth 3 lays y 58, 59 and 60.
                for (int y = topY - depth + 1; y <= topY; y++) {
                    level.m_7731_(new BlockPos(x, y, z), ModBlocks.ASH_SOIL.get().m_49966_(), 2);
                }
            }
        }
    }
}
