/*
 * Entry class the loader builds for the mod id echoesofhumanity. Its constructor takes the mod
 * event bus and passes it to the register method of seven registry classes, blocks first and
 * creative tabs last.
 */
package ua.mideza.echoesofhumanity;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import ua.mideza.echoesofhumanity.registry.ModBlocks;
import ua.mideza.echoesofhumanity.registry.ModCreativeTabs;
import ua.mideza.echoesofhumanity.registry.ModEntities;
import ua.mideza.echoesofhumanity.registry.ModFeatures;
import ua.mideza.echoesofhumanity.registry.ModFluids;
import ua.mideza.echoesofhumanity.registry.ModItems;
import ua.mideza.echoesofhumanity.registry.ModParticles;

@Mod("echoesofhumanity")
public final class EchoesOfHumanity {
    public EchoesOfHumanity() {
        // The context answers for the mod under construction, so this only works inside the
        // constructor the loader calls.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modEventBus);
        ModFluids.register(modEventBus);
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModFeatures.register(modEventBus);
        ModParticles.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
    }
}
