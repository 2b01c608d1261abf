/*
 * Loads the mod and checks that the mod's creative tab shows every item in a fixed order, has the
 * Angel's Echo as its icon item and uses the creativetab.echoesofhumanity title key. Items are
 * compared by identity after each name in ORDER is looked up in the item registry.
 */
package ua.mideza.echoesofhumanity.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.stream.Stream;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import ua.mideza.echoesofhumanity.TestGame;

final class CreativeTabTest {
    /**
     * The 33 space-separated names must match the tab's display items one for one and in order.
     * Adding an item to the tab means inserting its name at the matching position here.
     */
    private static final String ORDER = "angels_echo ash_soil white_ash cracked_concrete ruined_metal trench_dirt"
            + " dead_bush grave_cross blood_log blood_leaves dry_log rusted_chain stripped_blood_log blood_planks"
            + " blood_stairs blood_slab blood_button blood_pressure_plate blood_fence blood_fence_gate"
            + " stripped_dead_log dead_planks dead_stairs dead_slab dead_button dead_pressure_plate dead_fence"
            + " dead_fence_gate blood_trapdoor dead_trapdoor blood_ladder dead_ladder blood_bucket";

    @Test
    void listsEveryItemInOrder() {
        TestGame.start();
        CreativeModeTab tab = ModCreativeTabs.ECHOES_OF_HUMANITY_TAB.get();
        assertEquals(Stream.of(ORDER.split(" "))
                        .map(name -> ForgeRegistries.ITEMS.getValue(new ResourceLocation("echoesofhumanity", name))).toList(),
                tab.m_261235_().stream().map(ItemStack::m_41720_).toList());
        assertSame(ModItems.ANGELS_ECHO.get(), tab.m_40787_().m_41720_());
        assertEquals("creativetab.echoesofhumanity", ((MutableComponent) tab.m_40786_()).getKey());
    }
}
