/*
 * Checks client-side parts of the Echoes dimension on a client level created with seed 3: sky
 * rocket flight and lifetime, the rocket's rendered quad, fog and sky handling, and falling-ash
 * particles. The mod is started once when the class loads, before any instance field builds its
 * level. The Quad helper is a VertexConsumer that records only the x, z and light of each finished
 * vertex, which is enough to check where the rocket's quad lies.
 */
package ua.mideza.echoesofhumanity.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.DimensionSpecialEffectsManager;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.NetworkHooks;
import org.junit.jupiter.api.Test;

import ua.mideza.echoesofhumanity.TestGame;
import ua.mideza.echoesofhumanity.entity.SkyRocketEntity;
import ua.mideza.echoesofhumanity.registry.ModEntities;
import ua.mideza.echoesofhumanity.registry.ModParticles;
import ua.mideza.echoesofhumanity.world.ModDimensions;

final class EchoesClientTest {
    static {
        // The static block runs before instance fields are initialised, so the echoes level below
        // is built after registration.
        TestGame.start();
    }

    private final ClientLevel echoes = new ClientLevel(ModDimensions.ECHOES_LEVEL, 3L);

    @Test
    void skyRocketFliesStraightFor150Ticks() {
        // The rocket is added with id -1. After 149 level ticks it has moved exactly 149 motion
        // steps with no drop: x = 4 + 37.25 = 41.25, y stays 90, z = -2 - 74.5 = -76.5.
        var rocket = SkyRocketEntity.create(echoes, new Vec3(4.0D, 90.0D, -2.0D), new Vec3(0.25D, 0.0D, -0.5D));
        echoes.m_104627_(-1, rocket);
        for (int tick = 1; tick < 150; tick++) {
            echoes.m_104804_();
        }
        assertEquals(List.of(4.0D + 149 * 0.25D, 90.0D, -2.0D - 149 * 0.5D),
                List.of(rocket.m_20185_(), rocket.m_20186_(), rocket.m_20189_()));
        assertEquals(List.of(rocket), echoes.m_104735_());
        // The 150th tick removes the rocket from the level's entity list.
        echoes.m_104804_();
        assertEquals(List.of(), echoes.m_104735_());
        assertTrue(rocket.m_20068_());
        // The rocket's spawn packet must be a NetworkHooks.SpawnEntity that wraps this same
        // rocket.
        assertSame(rocket, ((NetworkHooks.SpawnEntity) rocket.m_5654_()).entity());
    }

    @Test
    @SuppressWarnings("unchecked")
    void skyRocketIsAFullBrightQuadAlongItsMotion() {
        // The motion (0.3, 0, 0.4) has length 0.5, giving the unit direction (0.6, 0.8) in the XZ
        // plane.
        var rocket = SkyRocketEntity.create(echoes, Vec3.f_82478_, new Vec3(0.3D, 0.0D, 0.4D));
        EntityRenderer<SkyRocketEntity> renderer = (EntityRenderer<SkyRocketEntity>) EntityRenderers
                .m_174049_(new EntityRendererProvider.Context()).get(ModEntities.SKY_ROCKET.get());
        List<RenderType> asked = new ArrayList<>();
        Quad quad = new Quad();
        renderer.m_7392_(rocket, 0.0F, 0.0F, new PoseStack(), type -> {
            asked.add(type);
            return quad;
        }, 0);

        // Exactly one render type is requested, the m_110473_ type for the sky_rocket particle
        // texture.
        assertEquals(List.of(RenderType.m_110473_(new ResourceLocation("echoesofhumanity", "textures/particle/sky_rocket.png"))),
                asked);
        assertEquals(4, quad.vertices.size());
        for (double[] vertex : quad.vertices) {
            // Every vertex must carry the light value 15728880.
            assertEquals(15728880, vertex[2]);
            // x*0.4 - z*0.3 = 0 puts each vertex on the line through the origin along the motion.
            // Its distance of 1.425 places it at about (0.855, 1.14) or (-0.855, -1.14), since
            // 1.425 * 0.6 = 0.855 and 1.425 * 0.8 = 1.14.
            assertEquals(0.0D, vertex[0] * 0.4D - vertex[1] * 0.3D, 1.0E-5D);
            assertEquals(1.425D, Math.hypot(vertex[0], vertex[1]), 1.0E-5D);
        }
    }

    @Test
    void fogClosesInOnlyInTheEchoes() {
        for (Level level : List.of(echoes, new ClientLevel(Level.f_46428_, 3L))) {
            ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(new Camera(new Player(level)), 0.5F, 192.0F);
            // post returns true when a subscriber cancels the event. Only in the Echoes level do
            // near and far change, from 0.5 and 192 to 3 and 118; the other level keeps both
            // values and is not cancelled.
            boolean canceled = MinecraftForge.EVENT_BUS.post(fog);
            assertEquals(level == echoes ? List.of(3.0F, 118.0F, true) : List.of(0.5F, 192.0F, false),
                    List.of(fog.getNearPlaneDistance(), fog.getFarPlaneDistance(), canceled));
        }
        var effects = DimensionSpecialEffectsManager.getForType(ModDimensions.ECHOES_ID);
        // For this input colour, (0.9, 0.2, 0.1) is replaced by (0.52, 0.50, 0.58) scaled by 0.74,
        // which is about (0.3848, 0.37, 0.4292).
        var colour = effects.m_5927_(new Vec3(0.9D, 0.2D, 0.1D), 1.0F);
        assertArrayEquals(new double[] {0.52D * 0.74D, 0.50D * 0.74D, 0.58D * 0.74D},
                new double[] {colour.f_82479_, colour.f_82480_, colour.f_82481_}, 1.0E-6D);
        assertTrue(effects.m_5781_(0, 0) && effects.m_5781_(-30000, 12345));
    }

    @Test
    void fallingAshDriftsDownThenGoes() {
        // 24 ash particles spawn at x = index, y = 100, z = 0, all with zero speed.
        for (int index = 0; index < 24; index++) {
            echoes.m_7106_(ModParticles.FALLING_ASH.get(), index, 100.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        }
        for (ClientLevel.AddedParticle added : echoes.particles) {
            var ash = assertInstanceOf(FallingAshParticle.class, added.particle());
            // ticks starts at -1, so a value in 100..199 means the particle stayed alive for 101
            // to 200 calls to m_5989_.
            int ticks = -1;
            while (ash.m_107276_()) {
                ash.m_5989_();
                ticks++;
            }
            assertTrue(ticks >= 100 && ticks <= 199, "lifetime " + ticks);
            // Although it spawned with no speed, each particle must end below y 100, away from its
            // spawn x and off z = 0.
            assertTrue(ash.f_107213_ < 100.0D && ash.f_107212_ != added.x() && ash.f_107214_ != 0.0D);
        }
        // Ticking the particle objects directly does not remove them from the level's list.
        assertEquals(24, echoes.particles.size());
    }

    /**
     * Stores each finished vertex as {x, z, light}; colour, UV, overlay and normal calls are
     * accepted and ignored.
     */
    private static final class Quad implements VertexConsumer {
        private final List<double[]> vertices = new ArrayList<>();
        private final double[] vertex = new double[3];

        /**
         * The y value is dropped, and slot 1 holds z.
         */
        public VertexConsumer m_5483_(double x, double y, double z) { vertex[0] = x; vertex[1] = z; return this; }
        public VertexConsumer m_85969_(int light) { vertex[2] = light; return this; }
        /**
         * The scratch array is reused for every vertex, so without clone each stored entry would
         * be that one array holding the last values.
         */
        public void m_5752_() { vertices.add(vertex.clone()); }
        public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
        public VertexConsumer m_7421_(float u, float v) { return this; }
        public VertexConsumer m_86008_(int overlay) { return this; }
        public VertexConsumer m_5601_(float x, float y, float z) { return this; }
    }
}
