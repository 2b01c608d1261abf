// Stand-in for Forge's ForgeRegistries, used only to build and run the mod here.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

public final class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = create("block");
    public static final IForgeRegistry<Fluid> FLUIDS = create("fluid");
    public static final IForgeRegistry<Item> ITEMS = create("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create("entity_type");
    public static final IForgeRegistry<Feature<?>> FEATURES = create("worldgen/feature");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = create("particle_type");

    private ForgeRegistries() {
    }

    private static <V> IForgeRegistry<V> create(String name) {
        return RegistryManager.ACTIVE.getRegistry(ResourceKey.<V>m_135788_(new ResourceLocation("minecraft", name)));
    }

    /**
     * Holds only the fluid type key, whereas Forge's Keys also names each vanilla registry, such
     * as blocks and items.
     */
    public static final class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES =
                ResourceKey.m_135788_(new ResourceLocation("forge", "fluid_type"));

        private Keys() {
        }
    }
}
