/*
 * Runs the mod's startup outside the game, then prints what it put in place. ModLoader.load is
 * handed the mod class and both client event holder classes. After it returns, main reads each
 * registry and prints its ids. It then prints the render layers chosen for the blood fluid and the
 * dead bush, the count of entity renderers, and the effects class found for the mod's dimension.
 * The load call comes first because every later line reads what it registered.
 */
package example;

import java.util.Set;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.DimensionSpecialEffectsManager;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

import ua.mideza.echoesofhumanity.EchoesOfHumanity;
import ua.mideza.echoesofhumanity.client.ClientModEvents;
import ua.mideza.echoesofhumanity.registry.ModBlocks;
import ua.mideza.echoesofhumanity.registry.ModFluids;
import ua.mideza.echoesofhumanity.world.ModDimensions;

// Starts the mod through the stand-in loader, as the game would, and lists what it registered.
public final class EchoesExample {
    private EchoesExample() {
    }

    public static void main(String[] arguments) {
        ModLoader.load(EchoesOfHumanity.class, ClientModEvents.ModBusEvents.class, ClientModEvents.ForgeBusEvents.class);

        print("blocks", ForgeRegistries.BLOCKS);
        print("items", ForgeRegistries.ITEMS);
        // Fluid types and creative tabs are looked up by registry key through
        // RegistryManager.ACTIVE, unlike the other rows, which use ForgeRegistries fields.
        print("fluid types", RegistryManager.ACTIVE.getRegistry(ForgeRegistries.Keys.FLUID_TYPES));
        print("fluids", ForgeRegistries.FLUIDS);
        print("entity types", ForgeRegistries.ENTITY_TYPES);
        print("features", ForgeRegistries.FEATURES);
        print("particle types", ForgeRegistries.PARTICLE_TYPES);
        print("creative tabs", RegistryManager.ACTIVE.getRegistry(Registries.f_279569_));

        System.out.println("render layers: blood " + ItemBlockRenderTypes.getRenderLayer(ModFluids.BLOOD.get().m_76145_()).name()
                + ", dead_bush " + ItemBlockRenderTypes.getChunkRenderType(ModBlocks.DEAD_BUSH.get().m_49966_()).name());
        System.out.println("entity renderers: " + EntityRenderers.m_174049_(new EntityRendererProvider.Context()).size());
        System.out.println("dimension effects " + ModDimensions.ECHOES_ID + ": "
                + DimensionSpecialEffectsManager.getForType(ModDimensions.ECHOES_ID).getClass().getSimpleName());
    }

    /**
     * Prints the size, the label and the key set, so a registry holding a:x and a:y prints as "2
     * fluids: [a:x, a:y]", in the set's own order.
     */
    private static void print(String name, IForgeRegistry<?> registry) {
        Set<ResourceLocation> ids = registry.getKeys();
        System.out.println(ids.size() + " " + name + ": " + ids);
    }
}
