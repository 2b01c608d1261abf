/*
 * Drives the mod's client tick handler by posting ClientTickEvents on the Forge bus, then inspects
 * what appears in Minecraft's current level. A level outside the Echoes dimension gets nothing. In
 * the Echoes level only END ticks act: each one adds 48 falling-ash particles and may add dust
 * from blood leaves, and sky rockets appear spaced out over time. enter swaps in a new level and
 * player, so the handler works on whichever level was set most recently.
 */
package ua.mideza.echoesofhumanity.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

import ua.mideza.echoesofhumanity.TestGame;
import ua.mideza.echoesofhumanity.entity.SkyRocketEntity;
import ua.mideza.echoesofhumanity.registry.ModBlocks;
import ua.mideza.echoesofhumanity.registry.ModParticles;
import ua.mideza.echoesofhumanity.world.ModDimensions;

final class ClientTickTest {
    @Test
    void echoesTickSpawnsAshBloodLeavesAndSkyRockets() {
        // Level.f_46428_ is not the Echoes key, so one END tick must add neither particles nor
        // entities.
        ClientLevel level = enter(new ClientLevel(Level.f_46428_, 1L));
        tick(TickEvent.Phase.END);
        assertTrue(level.particles.isEmpty());
        assertTrue(entities(level).isEmpty());

        level = enter(new ClientLevel(ModDimensions.ECHOES_LEVEL, 2L));
        // A 17 x 17 sheet of blood leaves is laid at y 75, above the player standing at y 70.
        for (BlockPos position : BlockPos.m_121940_(new BlockPos(-8, 75, -8), new BlockPos(8, 75, 8))) {
            level.m_7731_(position, ModBlocks.BLOOD_LEAVES.get().m_49966_(), 3);
        }
        // The START phase adds nothing; only END ticks spawn anything.
        tick(TickEvent.Phase.START);
        assertTrue(level.particles.isEmpty());

        tick(TickEvent.Phase.END);
        assertEquals(48, level.particles.stream().filter(added -> added.options() == ModParticles.FALLING_ASH.get()
                && added.particle() instanceof FallingAshParticle).count());
        // Leaf particles are block particles of type ParticleTypes.f_123814_ with the blood-leaves
        // state, spawned within the leaf layer's height, 75 to 76.
        long leafDust = level.particles.stream().filter(added -> added.options() instanceof BlockParticleOption option
                && option.type() == ParticleTypes.f_123814_ && option.state().m_60713_(ModBlocks.BLOOD_LEAVES.get())
                && added.y() >= 75.0D && added.y() < 76.0D).count();
        assertTrue(leafDust > 0 && leafDust <= 34);
        // The number of DustParticleOptions particles must equal the number of leaf particles
        // found above.
        assertEquals(leafDust, level.particles.stream().filter(added -> added.options() instanceof DustParticleOptions).count());
        assertInstanceOf(SkyRocketEntity.class, entities(level).get(0));

        level.particles.clear();
        // With the player's f_19797_ set to 1, an END tick yields exactly the 48 ash particles and
        // no leaf particles.
        Minecraft.m_91087_().f_91074_.f_19797_ = 1;
        tick(TickEvent.Phase.END);
        assertEquals(48, level.particles.size());

        // ticks starts at 1 to count the tick above. The second rocket must appear after more than
        // 100 and at most 301 ticks, and the loop stops at 400 so a failure cannot spin forever.
        int ticks = 1;
        while (entities(level).size() == 1 && ticks < 400) {
            tick(TickEvent.Phase.END);
            ticks++;
        }
        assertTrue(ticks > 100 && ticks <= 301, "second rocket after " + ticks + " ticks");
    }

    /**
     * The level and player are set on Minecraft before the mod is started. The player stands at
     * (0.5, 70, 0.5), under the leaf sheet.
     */
    private static ClientLevel enter(ClientLevel level) {
        Player player = new Player(level);
        player.m_6021_(0.5D, 70.0D, 0.5D);
        Minecraft.m_91087_().f_91073_ = level;
        Minecraft.m_91087_().f_91074_ = player;
        TestGame.start();
        return level;
    }

    private static void tick(TickEvent.Phase phase) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    private static List<Entity> entities(ClientLevel level) {
        // The result of m_104735_ is cast unchecked to List<Entity> so tests can index into it.
        return (List<Entity>) level.m_104735_();
    }
}
