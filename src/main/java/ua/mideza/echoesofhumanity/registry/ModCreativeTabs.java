/*
 * Registers one creative-mode tab under the "echoesofhumanity" namespace. The tab takes its title
 * from a translation key, sits after CreativeModeTabs.f_256797_, shows ANGELS_ECHO's default stack
 * as its icon and lists a fixed set of mod items. The icon and the contents are lambdas, so
 * ModItems is read only when they run, not when this class loads, and the items must be registered
 * by then. register hooks the DeferredRegister onto the mod bus like the other registry classes.
 */
package ua.mideza.echoesofhumanity.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, "echoesofhumanity");

    public static final RegistryObject<CreativeModeTab> ECHOES_OF_HUMANITY_TAB = CREATIVE_TABS.register("echoes_of_humanity",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("creativetab.echoesofhumanity"))
                    .withTabsBefore(CreativeModeTabs.f_256797_)
                    .m_257737_(() -> ModItems.ANGELS_ECHO.get().m_7968_())
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.ANGELS_ECHO.get());
                        output.m_246326_(ModItems.ASH_SOIL.get());
                        output.m_246326_(ModItems.WHITE_ASH.get());
                        output.m_246326_(ModItems.CRACKED_CONCRETE.get());
                        output.m_246326_(ModItems.RUINED_METAL.get());
                        output.m_246326_(ModItems.TRENCH_DIRT.get());
                        output.m_246326_(ModItems.DEAD_BUSH.get());
                        output.m_246326_(ModItems.GRAVE_CROSS.get());
                        output.m_246326_(ModItems.BLOOD_LOG.get());
                        output.m_246326_(ModItems.BLOOD_LEAVES.get());
                        output.m_246326_(ModItems.DRY_LOG.get());
                        output.m_246326_(ModItems.RUSTED_CHAIN.get());
                        output.m_246326_(ModItems.STRIPPED_BLOOD_LOG.get());
                        output.m_246326_(ModItems.BLOOD_PLANKS.get());
                        output.m_246326_(ModItems.BLOOD_STAIRS.get());
                        output.m_246326_(ModItems.BLOOD_SLAB.get());
                        output.m_246326_(ModItems.BLOOD_BUTTON.get());
                        output.m_246326_(ModItems.BLOOD_PRESSURE_PLATE.get());
                        output.m_246326_(ModItems.BLOOD_FENCE.get());
                        output.m_246326_(ModItems.BLOOD_FENCE_GATE.get());
                        output.m_246326_(ModItems.STRIPPED_DEAD_LOG.get());
                        output.m_246326_(ModItems.DEAD_PLANKS.get());
                        output.m_246326_(ModItems.DEAD_STAIRS.get());
                        output.m_246326_(ModItems.DEAD_SLAB.get());
                        output.m_246326_(ModItems.DEAD_BUTTON.get());
                        output.m_246326_(ModItems.DEAD_PRESSURE_PLATE.get());
                        output.m_246326_(ModItems.DEAD_FENCE.get());
                        output.m_246326_(ModItems.DEAD_FENCE_GATE.get());
                        output.m_246326_(ModItems.BLOOD_TRAPDOOR.get());
                        output.m_246326_(ModItems.DEAD_TRAPDOOR.get());
                        output.m_246326_(ModItems.BLOOD_LADDER.get());
                        output.m_246326_(ModItems.DEAD_LADDER.get());
                        // Added last, after all the block items.
                        output.m_246326_(ModItems.BLOOD_BUCKET.get());
                    })
                    .m_257652_());

    private ModCreativeTabs() {
    }

    /**
     * Without this call the tab is never created and ECHOES_OF_HUMANITY_TAB stays empty.
     */
    public static void register(IEventBus modEventBus) {
        CREATIVE_TABS.register(modEventBus);
    }
}
