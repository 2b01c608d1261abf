/*
 * Declares the mod's particle types in a deferred register bound to the echoesofhumanity
 * namespace, holding one entry, falling_ash.
 */
package ua.mideza.echoesofhumanity.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "echoesofhumanity");

    /**
     * The type is built lazily when the register fires; false is passed as the overrideLimiter
     * flag.
     */
    public static final RegistryObject<SimpleParticleType> FALLING_ASH = PARTICLE_TYPES.register("falling_ash",
            () -> new SimpleParticleType(false));

    private ModParticles() {
    }

    /**
     * Must be called with the mod bus during mod construction for falling_ash to be registered.
     */
    public static void register(IEventBus modEventBus) {
        PARTICLE_TYPES.register(modEventBus);
    }
}
