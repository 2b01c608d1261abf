/*
 * Loading the mod through TestGame.start must fill each Forge registry with an exact count or an
 * exact list of echoesofhumanity entries, and must run the client subscribers loaded alongside it.
 * The test first reads the global registries after the load. It then builds a client level in the
 * Echoes dimension to see which particle object a spawned falling-ash particle becomes, and it
 * looks up the renderer and the dimension effects that the subscribers bound.
 */
package ua.mideza.echoesofhumanity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.client.DimensionSpecialEffectsManager;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import org.junit.jupiter.api.Test;

import ua.mideza.echoesofhumanity.client.EchoesDimensionEffects;
import ua.mideza.echoesofhumanity.client.FallingAshParticle;
import ua.mideza.echoesofhumanity.client.SkyRocketRenderer;
import ua.mideza.echoesofhumanity.registry.ModBlocks;
import ua.mideza.echoesofhumanity.registry.ModEntities;
import ua.mideza.echoesofhumanity.registry.ModFluids;
import ua.mideza.echoesofhumanity.registry.ModParticles;
import ua.mideza.echoesofhumanity.world.ModDimensions;

final class EchoesOfHumanityTest {
    @Test
    void loadingRegistersEverythingAndRunsTheClientSubscribers() {
        // One call loads EchoesOfHumanity together with both ClientModEvents subscriber classes,
        // so every registry and client hook checked below depends on it.
        TestGame.start();

        assertEquals(32, ForgeRegistries.BLOCKS.getKeys().size());
        assertEquals(33, ForgeRegistries.ITEMS.getKeys().size());
        // 33 items minus 31 BlockItems leaves 2 items that are not block items.
        assertEquals(31, ForgeRegistries.ITEMS.getKeys().stream()
                .filter(id -> ForgeRegistries.ITEMS.getValue(id) instanceof BlockItem).count());
        // Blood has one fluid type but two fluid entries, the still one and its flowing form.
        assertEquals(List.of("blood"), paths(RegistryManager.ACTIVE.getRegistry(ForgeRegistries.Keys.FLUID_TYPES)));
        assertEquals(List.of("blood", "flowing_blood"), paths(ForgeRegistries.FLUIDS));
        assertEquals(List.of("sky_rocket"), paths(ForgeRegistries.ENTITY_TYPES));
        assertEquals(11, ForgeRegistries.FEATURES.getKeys().size());
        assertEquals(List.of("falling_ash"), paths(ForgeRegistries.PARTICLE_TYPES));
        // This registry is fetched by its key through RegistryManager.ACTIVE, and only the
        // echoes_of_humanity entry may be in it.
        assertEquals(List.of("echoes_of_humanity"), paths(RegistryManager.ACTIVE.getRegistry(Registries.f_279569_)));

        // These render layers are only set if the client subscribers ran during the load.
        assertEquals(RenderType.m_110466_(), ItemBlockRenderTypes.getRenderLayer(ModFluids.BLOOD.get().m_76145_()));
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.getChunkRenderType(ModBlocks.DEAD_BUSH.get().m_49966_()));
        // A particle spawned here at y 70 with a downward speed of -0.01 lands in level.particles,
        // and entry 0 shows the particle object built by the registered factory.
        ClientLevel level = new ClientLevel(ModDimensions.ECHOES_LEVEL, 1L);
        level.m_7106_(ModParticles.FALLING_ASH.get(), 0.0D, 70.0D, 0.0D, 0.0D, -0.01D, 0.0D);
        assertInstanceOf(FallingAshParticle.class, level.particles.get(0).particle());
        assertInstanceOf(SkyRocketRenderer.class,
                EntityRenderers.m_174049_(new EntityRendererProvider.Context()).get(ModEntities.SKY_ROCKET.get()));
        assertInstanceOf(EchoesDimensionEffects.class, DimensionSpecialEffectsManager.getForType(ModDimensions.ECHOES_ID));
    }

    /**
     * Each id has its namespace cut off by the prefix's length, so
     * "echoesofhumanity:flowing_blood" becomes "flowing_blood". A key in another namespace would
     * be cut wrongly and fail the list comparisons. The lists are compared in the order that
     * getKeys iterates.
     */
    private static List<String> paths(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().map(ResourceLocation::toString)
                .map(id -> id.substring("echoesofhumanity:".length())).toList();
    }
}
