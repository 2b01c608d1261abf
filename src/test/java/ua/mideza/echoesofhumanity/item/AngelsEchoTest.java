/*
 * Uses the Angel's Echo item between an overworld level and an Echoes level that share one server.
 * The tests check where an arrival lands: a fixed platform when the Echoes level is empty,
 * otherwise on the highest flat ash, reusing an earlier platform only while it is whole, with a
 * fallback to the highest column. They also cover the way back to the overworld surface and its
 * cooldown, failure when the server has no Echoes level, and a use on the client that does
 * nothing. enter holds the checks every entry must pass and returns the arrival position.
 */
package ua.mideza.echoesofhumanity.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

import ua.mideza.echoesofhumanity.TestGame;
import ua.mideza.echoesofhumanity.registry.ModBlocks;
import ua.mideza.echoesofhumanity.registry.ModItems;
import ua.mideza.echoesofhumanity.world.ModDimensions;

final class AngelsEchoTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    static {
        TestGame.start();
    }

    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel overworld = new ServerLevel(server, Level.f_46428_, 1L);
    /**
     * Both levels are built on the same server. The failure test shows that a server without an
     * Echoes level makes the item fail.
     */
    private final ServerLevel echoes = new ServerLevel(server, ModDimensions.ECHOES_LEVEL, 2L);
    private final Item echo = ModItems.ANGELS_ECHO.get();

    @Test
    void entersOntoANewPlatformAtY96() {
        // With no terrain in the Echoes level, the platform is built at the origin and the player
        // arrives at y 96.
        assertEquals(new BlockPos(0, 96, 0), enter());

        List<Component> tooltip = new ArrayList<>();
        echo.m_7373_(new ItemStack(echo), overworld, tooltip, null);
        MutableComponent line = (MutableComponent) tooltip.get(0);
        assertEquals("tooltip.echoesofhumanity.angels_echo", line.getKey());
        // The tooltip's first line uses the angels_echo key, and its style holds only GRAY.
        assertEquals(Set.of(ChatFormatting.GRAY), line.getStyle());
    }

    @Test
    void buildsOnTheHighestFlatAshThenReusesOnlyAWholePlatform() {
        // Flat ash at 60 and 50; higher ash at 80 made uneven.
        TestGame.ashSoil(echoes, 14, -2, 5, 60, 3);
        TestGame.ashSoil(echoes, -18, -2, 5, 50, 3);
        TestGame.ashSoil(echoes, -42, -42, 5, 80, 3);
        TestGame.ashSoil(echoes, -41, -40, 1, 82, 1);
        // The ash at 80 is ruled out by the raised block at (-41, 82, -40). Of the flat areas, the
        // one topped at 60 and centred on x 16, z 0 is higher than the one at 50, so the arrival
        // is one block above it.
        assertEquals(new BlockPos(16, 61, 0), enter());

        TestGame.ashSoil(echoes, -2, -2, 5, 100, 3);
        TestGame.ashSoil(echoes, 17, 1, 1, 63, 1);
        // Flat ash at 100 is now higher, and a block stands in the space over the old platform at
        // (17, 63, 1). The old platform is still reused, and enter's checks require that space to
        // be empty again.
        assertEquals(new BlockPos(16, 61, 0), enter());

        // This replaces one concrete block of the platform at y 60, inside the square x 14..18, z
        // -2..2, so the platform is no longer whole. The next entry builds on the flat ash at 100
        // and arrives at (0, 101, 0).
        echoes.m_7731_(new BlockPos(18, 60, 2), ModBlocks.ASH_SOIL.get().m_49966_(), 2);
        assertEquals(new BlockPos(0, 101, 0), enter());
    }

    @Test
    void fallsBackToTheHighestColumnWhenNoAshLiesAboveY32() {
        TestGame.ashSoil(echoes, -2, -2, 5, 20, 3);
        TestGame.ashSoil(echoes, 24, 24, 1, 40, 1);
        // The only candidates are the flat ash topped at 20 and a single block at (24, 40, 24);
        // the arrival is one block above that single block.
        assertEquals(new BlockPos(24, 41, 24), enter());
    }

    @Test
    void returnsToTheOverworldSurface() {
        // A single overworld block at (5, 63, -7) gives a landing one block above it at (5, 64,
        // -7). The return keeps both items in the stack and starts a cooldown that lasts exactly
        // 60 ticks.
        TestGame.ashSoil(overworld, 5, -7, 1, 63, 1);
        ServerPlayer player = player(echoes, 5.5D, -6.5D);
        assertEquals(InteractionResult.SUCCESS, use(player));
        assertSame(overworld, player.m_9236_());
        assertEquals(new BlockPos(5, 64, -7), player.m_20183_());
        assertEquals(2, player.m_21120_(HAND).m_41613_());
        for (int tick = 0; tick < 60; tick++) {
            assertTrue(player.m_36335_().m_41519_(echo));
            player.m_36335_().m_41518_();
        }
        assertFalse(player.m_36335_().m_41519_(echo));
    }

    @Test
    void failsWithoutTheEchoesAndIdlesOnTheClient() {
        MinecraftServer alone = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(alone, new ServerLevel(alone, Level.f_46428_, 3L));
        player.m_21008_(HAND, new ItemStack(echo));
        // The server here holds only an overworld level, so use fails and the player is sent the
        // dimension_unavailable message.
        assertEquals(InteractionResult.FAIL, use(player));
        assertEquals("message.echoesofhumanity.dimension_unavailable", ((MutableComponent) player.lastMessage()).getKey());

        Player client = new Player(new ClientLevel(Level.f_46428_, 3L));
        client.m_21008_(HAND, new ItemStack(echo));
        // On a client level the result is not checked; the stack stays at 1 and no cooldown
        // starts.
        use(client);
        assertEquals(1, client.m_21120_(HAND).m_41613_());
        assertFalse(client.m_36335_().m_41519_(echo));
    }

    // The arrival, after checking what every entry leaves: one item used, the spawn there, the platform.
    private BlockPos enter() {
        ServerPlayer player = player(overworld, 0.5D, 0.5D);
        assertEquals(InteractionResult.SUCCESS, use(player));
        assertSame(echoes, player.m_9236_());
        // Entering uses one of the two items and, unlike returning, starts no cooldown.
        assertEquals(1, player.m_21120_(HAND).m_41613_());
        assertFalse(player.m_36335_().m_41519_(echo));
        BlockPos at = player.m_20183_();
        assertEquals(at, echoes.m_220360_());
        // The box is 7 x 7 around the arrival and reaches from one layer below it to two layers
        // above. On the floor layer, concrete must lie exactly on the inner 5 x 5 square. The
        // three layers above that square must be air, and outside it anything may stand. For the
        // arrival (16, 61, 0), that means concrete at x 14..18, z -2..2, y 60.
        for (BlockPos pos : BlockPos.m_121940_(at.m_7918_(-3, -1, -3), at.m_7918_(3, 2, 3))) {
            boolean inside = Math.abs(pos.m_123341_() - at.m_123341_()) < 3 && Math.abs(pos.m_123343_() - at.m_123343_()) < 3;
            boolean concrete = echoes.m_8055_(pos).m_60713_(ModBlocks.CRACKED_CONCRETE.get());
            assertTrue(pos.m_123342_() < at.m_123342_() ? inside == concrete : !inside || echoes.m_46859_(pos));
        }
        return at;
    }

    private ServerPlayer player(ServerLevel level, double x, double z) {
        ServerPlayer player = new ServerPlayer(server, level);
        // Each player starts at y 80 above the given x and z, holding a stack of two echoes in the
        // main hand.
        player.m_6021_(x, 80.0D, z);
        player.m_21008_(HAND, new ItemStack(echo, 2));
        return player;
    }

    private InteractionResult use(Player player) {
        // Calls the item's use handler, m_7203_, in the player's own level and reduces its result
        // to an InteractionResult.
        return echo.m_7203_(player.m_9236_(), player, HAND).m_19089_();
    }
}
