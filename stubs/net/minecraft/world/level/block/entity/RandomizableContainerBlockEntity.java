// Stand-in for Minecraft's RandomizableContainerBlockEntity (as a chest's block entity), used only to build
// and run the mod here: it keeps the loot table set on it.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;

public class RandomizableContainerBlockEntity extends BlockEntity {
    public ResourceLocation f_59605_;

    public static void m_222766_(BlockGetter level, RandomSource random, BlockPos position, ResourceLocation lootTable) {
        if (level.m_7702_(position) instanceof RandomizableContainerBlockEntity container) {
            container.f_59605_ = lootTable;
        }
    }
}
