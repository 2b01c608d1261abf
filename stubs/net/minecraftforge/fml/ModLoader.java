// Stand-in for Forge's mod loading, used only to build and run the mod here: it starts a mod the way Forge
// does, once per run.
package net.minecraftforge.fml;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    // The order in which the registries are filled: each supplier finds what it reads already there.
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(
            ForgeRegistries.BLOCKS.getRegistryKey(),
            ForgeRegistries.Keys.FLUID_TYPES,
            ForgeRegistries.FLUIDS.getRegistryKey(),
            ForgeRegistries.ITEMS.getRegistryKey(),
            ForgeRegistries.ENTITY_TYPES.getRegistryKey(),
            ForgeRegistries.FEATURES.getRegistryKey(),
            ForgeRegistries.PARTICLE_TYPES.getRegistryKey(),
            Registries.f_279569_);

    private static boolean loaded;

    private ModLoader() {
    }

    // Constructs the @Mod class, subscribes the @Mod.EventBusSubscriber classes on the bus each names,
    // fills the registries, then runs the client's setup and registration events. A later call finds the
    // mod loaded and does nothing.
    public static synchronized void load(Class<?> modClass, Class<?>... subscriberClasses) {
        if (loaded) {
            return;
        }
        if (!modClass.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(modClass.getName() + " is not annotated @Mod");
        }
        loaded = true;
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Could not construct " + modClass.getName(), exception);
        }
        for (Class<?> subscriberClass : subscriberClasses) {
            Mod.EventBusSubscriber subscriber = subscriberClass.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null) {
                throw new IllegalArgumentException(subscriberClass.getName() + " is not annotated @Mod.EventBusSubscriber");
            }
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modEventBus : MinecraftForge.EVENT_BUS).register(subscriberClass);
        }
        for (ResourceKey<? extends Registry<?>> registryKey : REGISTRY_ORDER) {
            modEventBus.post(new RegisterEvent(registryKey));
        }
        modEventBus.post(new FMLClientSetupEvent());
        modEventBus.post(new RegisterParticleProvidersEvent());
        modEventBus.post(new EntityRenderersEvent.RegisterRenderers());
        modEventBus.post(new RegisterDimensionSpecialEffectsEvent());
    }
}
