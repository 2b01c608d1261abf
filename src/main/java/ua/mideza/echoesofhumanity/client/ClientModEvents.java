/*
 * Client-only event handlers that give the echoes dimension its look. On the mod bus, setup
 * assigns render layers to the blood fluids and to plant, trapdoor, ladder and chain blocks, and
 * the other handlers register the dimension effects, the falling-ash particle provider and the
 * sky-rocket renderer. On the Forge bus, each client tick end spawns ash around the player, sheds
 * particles from nearby blood leaves every third tick and counts down a shared cooldown that
 * launches a sky rocket into the client level. Fog is also pulled in while the camera's level is
 * that dimension. The tick helpers assume a loaded level and player, which onClientTick checks
 * before calling them.
 */
package ua.mideza.echoesofhumanity.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.joml.Vector3f;

import ua.mideza.echoesofhumanity.entity.SkyRocketEntity;
import ua.mideza.echoesofhumanity.registry.ModBlocks;
import ua.mideza.echoesofhumanity.registry.ModEntities;
import ua.mideza.echoesofhumanity.registry.ModFluids;
import ua.mideza.echoesofhumanity.registry.ModParticles;
import ua.mideza.echoesofhumanity.world.ModDimensions;

public final class ClientModEvents {
    /**
     * Ash is spawned on every tick in the dimension, so this is 48 new particles per tick.
     */
    private static final int ASH_PARTICLES_PER_TICK = 48;
    /**
     * Full width of the square around the player: a roll from 0 to 1, minus 0.5, times 44 gives an
     * offset from −22 to +22.
     */
    private static final double ASH_HORIZONTAL_RANGE = 44.0D;
    private static final double ASH_VERTICAL_RANGE = 28.0D;
    /**
     * The scan box reaches 22 out on x and z and from 6 below to 26 above the player: 45 × 33 × 45
     * = 66,825 positions at most per scan.
     */
    private static final int BLOOD_LEAF_SCAN_RADIUS = 22;
    private static final int BLOOD_LEAF_SCAN_HEIGHT_BELOW = 6;
    private static final int BLOOD_LEAF_SCAN_HEIGHT_ABOVE = 26;
    /**
     * Cap on shedding leaves per scan; each counted shed adds two particles, so up to 68 particles
     * per scan.
     */
    private static final int BLOOD_LEAF_PARTICLES_PER_SCAN = 34;
    /**
     * Cooldown bounds in ticks; a new value between them is drawn after each rocket.
     */
    private static final int MIN_SKY_ROCKET_COOLDOWN_TICKS = 100;
    private static final int MAX_SKY_ROCKET_COOLDOWN_TICKS = 300;

    private ClientModEvents() {
    }

    @Mod.EventBusSubscriber(modid = "echoesofhumanity", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class ModBusEvents {
        private ModBusEvents() {
        }

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // The render-layer calls are queued with enqueueWork so they run on the main thread
            // rather than the parallel setup thread.
            event.enqueueWork(() -> {
                // The still and flowing blood fluids and the blood block share one layer; the
                // seven blocks after them share a second.
                ItemBlockRenderTypes.setRenderLayer(ModFluids.BLOOD.get(), RenderType.m_110466_());
                ItemBlockRenderTypes.setRenderLayer(ModFluids.FLOWING_BLOOD.get(), RenderType.m_110466_());
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLOOD.get(), RenderType.m_110466_());
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.DEAD_BUSH.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLOOD_LEAVES.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLOOD_TRAPDOOR.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.DEAD_TRAPDOOR.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLOOD_LADDER.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.DEAD_LADDER.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(ModBlocks.RUSTED_CHAIN.get(), RenderType.m_110463_());
            });
        }

        @SubscribeEvent
        public static void registerDimensionEffects(RegisterDimensionSpecialEffectsEvent event) {
            event.register(ModDimensions.ECHOES_ID, new EchoesDimensionEffects());
        }

        @SubscribeEvent
        public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
            // Every particle the provider creates receives the sprite set registered here for
            // FALLING_ASH.
            event.registerSpriteSet(ModParticles.FALLING_ASH.get(), FallingAshParticle.Provider::new);
        }

        @SubscribeEvent
        public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.SKY_ROCKET.get(), SkyRocketRenderer::new);
        }
    }

    @Mod.EventBusSubscriber(modid = "echoesofhumanity", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static final class ForgeBusEvents {
        /**
         * Ticks left before the next rocket; reset to 0 whenever the player is not in the
         * dimension, so a rocket launches on the first tick after entering.
         */
        private static int skyRocketCooldown;
        /**
         * Ids for client-only rocket entities, counting down from −1 so each rocket gets its own
         * negative id.
         */
        private static int nextSkyRocketEntityId = -1;

        private ForgeBusEvents() {
        }

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Only the END phase is handled, so the effects run once per tick rather than twice.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }

            Minecraft minecraft = Minecraft.m_91087_();
            // Level and player must both exist and the level must be the echoes dimension; the
            // helpers below dereference both without further checks.
            if (minecraft.f_91073_ == null || minecraft.f_91074_ == null
                    || !minecraft.f_91073_.m_46472_().equals(ModDimensions.ECHOES_LEVEL)) {
                skyRocketCooldown = 0;
                return;
            }

            spawnAsh(minecraft);
            spawnBloodLeafFall(minecraft);
            trySpawnSkyRocket(minecraft);
        }

        private static void spawnAsh(Minecraft minecraft) {
            for (int particleIndex = 0; particleIndex < ASH_PARTICLES_PER_TICK; particleIndex++) {
                // Example: rolls 0.75, 0.5 and 0.25 place a particle 11 along x, 2 + 14 = 16 above
                // and 11 back along z from the player.
                double x = minecraft.f_91074_.m_20185_() + (minecraft.f_91073_.f_46441_.m_188500_() - 0.5D) * ASH_HORIZONTAL_RANGE;
                double y = minecraft.f_91074_.m_20186_() + 2.0D + minecraft.f_91073_.f_46441_.m_188500_() * ASH_VERTICAL_RANGE;
                double z = minecraft.f_91074_.m_20189_() + (minecraft.f_91073_.f_46441_.m_188500_() - 0.5D) * ASH_HORIZONTAL_RANGE;
                // With rolls from 0 to 1, sideways drift stays within ±0.013 and fall speed
                // between −0.009 and −0.054, so ash always starts moving down.
                double driftX = (minecraft.f_91073_.f_46441_.m_188500_() - 0.5D) * 0.026D;
                double fallSpeed = -0.009D - minecraft.f_91073_.f_46441_.m_188500_() * 0.045D;
                double driftZ = (minecraft.f_91073_.f_46441_.m_188500_() - 0.5D) * 0.026D;
                minecraft.f_91073_.m_7106_(ModParticles.FALLING_ASH.get(), x, y, z, driftX, fallSpeed, driftZ);
            }
        }

        private static void spawnBloodLeafFall(Minecraft minecraft) {
            // Runs only on every third tick of the player's tick counter, so the large block scan
            // is not done every tick.
            if (minecraft.f_91074_.f_19797_ % 3 != 0) {
                return;
            }

            RandomSource random = minecraft.f_91073_.f_46441_;
            BlockPos playerPosition = minecraft.f_91074_.m_20183_();
            BlockPos minPosition = playerPosition.m_7918_(
                    -BLOOD_LEAF_SCAN_RADIUS,
                    -BLOOD_LEAF_SCAN_HEIGHT_BELOW,
                    -BLOOD_LEAF_SCAN_RADIUS
            );
            BlockPos maxPosition = playerPosition.m_7918_(
                    BLOOD_LEAF_SCAN_RADIUS,
                    BLOOD_LEAF_SCAN_HEIGHT_ABOVE,
                    BLOOD_LEAF_SCAN_RADIUS
            );
            int spawnedParticles = 0;

            // Positions are visited in order and the scan stops once the cap is met, so on busy
            // ticks leaves visited first get more chances to shed.
            for (BlockPos position : BlockPos.m_121940_(minPosition, maxPosition)) {
                if (spawnedParticles >= BLOOD_LEAF_PARTICLES_PER_SCAN) {
                    return;
                }
                // Non-leaf positions are skipped before any roll; each blood-leaves block then has
                // about a 5.5% chance to shed per scan.
                if (!minecraft.f_91073_.m_8055_(position).m_60713_(ModBlocks.BLOOD_LEAVES.get())
                        || random.m_188501_() > 0.055F) {
                    continue;
                }

                double particleX = position.m_123341_() + random.m_188500_();
                // Spawn point is random across the block's width and within its lower 0.45 of
                // height.
                double particleY = position.m_123342_() + random.m_188500_() * 0.45D;
                double particleZ = position.m_123343_() + random.m_188500_();
                double driftX = (random.m_188500_() - 0.5D) * 0.028D;
                double fallSpeed = -0.018D - random.m_188500_() * 0.045D;
                double driftZ = (random.m_188500_() - 0.5D) * 0.028D;

                // Each shed spawns a leaf-textured block particle and a dark red dust particle at
                // the same point; the dust drifts sideways at 45% of the leaf's speed but falls
                // just as fast, and its scale runs from 0.72 to 1.27.
                minecraft.f_91073_.m_7106_(
                        new BlockParticleOption(ParticleTypes.f_123814_, ModBlocks.BLOOD_LEAVES.get().m_49966_()),
                        particleX,
                        particleY,
                        particleZ,
                        driftX,
                        fallSpeed,
                        driftZ
                );
                minecraft.f_91073_.m_7106_(
                        new DustParticleOptions(new Vector3f(0.62F, 0.02F, 0.01F), 0.72F + random.m_188501_() * 0.55F),
                        particleX,
                        particleY,
                        particleZ,
                        driftX * 0.45D,
                        fallSpeed,
                        driftZ * 0.45D
                );
                spawnedParticles++;
            }
        }

        private static void trySpawnSkyRocket(Minecraft minecraft) {
            RandomSource random = minecraft.f_91073_.f_46441_;
            // While the cooldown is positive it only counts down: with a cooldown of 150, the
            // rocket appears on the 151st tick.
            if (skyRocketCooldown > 0) {
                skyRocketCooldown--;
                return;
            }

            Vec3 look = minecraft.f_91074_.m_20154_();
            // The look vector is flattened to the horizontal plane; looking straight up or down
            // leaves it near zero, so the heading is rebuilt from the yaw instead of normalising a
            // tiny vector.
            Vec3 forward = new Vec3(look.f_82479_, 0.0D, look.f_82481_);
            if (forward.m_82556_() < 0.0001D) {
                double yaw = Math.toRadians(minecraft.f_91074_.m_146908_());
                forward = new Vec3(-Math.sin(yaw), 0.0D, Math.cos(yaw));
            } else {
                forward = forward.m_82541_();
            }

            // forward turned a quarter turn in the horizontal plane: forward (0, 0, 1) gives (1,
            // 0, 0).
            Vec3 right = new Vec3(forward.f_82481_, 0.0D, -forward.f_82479_);
            double side = random.m_188499_() ? -1.0D : 1.0D;
            // The rocket starts 16 ahead, 16 to a randomly chosen side and 13 up, and moves 0.28
            // per tick back toward the other side with 0.06 forward, so it crosses in front of the
            // player.
            Vec3 start = minecraft.f_91074_.m_20182_()
                    .m_82549_(forward.m_82490_(16.0D))
                    .m_82549_(right.m_82490_(side * 16.0D))
                    .m_82520_(0.0D, 13.0D, 0.0D);
            Vec3 velocity = right.m_82490_(-side * 0.28D).m_82549_(forward.m_82490_(0.06D));
            SkyRocketEntity rocket = SkyRocketEntity.create(minecraft.f_91073_, start, velocity);
            // Added only to this client's level, under a fresh negative id.
            minecraft.f_91073_.m_104627_(nextSkyRocketEntityId--, rocket);

            // Bound 201 is passed so that a roll from 0 to 200 sets the next cooldown between 100
            // and 300 ticks inclusive.
            skyRocketCooldown = MIN_SKY_ROCKET_COOLDOWN_TICKS
                    + random.m_188503_(MAX_SKY_ROCKET_COOLDOWN_TICKS - MIN_SKY_ROCKET_COOLDOWN_TICKS + 1);
        }

        @SubscribeEvent
        public static void onRenderFog(ViewportEvent.RenderFog event) {
            // Fog changes only when the camera entity's level is the echoes dimension.
            if (!event.getCamera().m_90592_().m_9236_().m_46472_().equals(ModDimensions.ECHOES_LEVEL)) {
                return;
            }

            // Near 3 and far 118 give a close fog wall; the event is cancelled so these distances
            // take effect.
            event.setNearPlaneDistance(3.0F);
            event.setFarPlaneDistance(118.0F);
            event.setCanceled(true);
        }
    }
}
