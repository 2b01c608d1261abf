// Stand-in for Minecraft's ItemBlockRenderTypes, used only to build and run the mod here: the render layer
// of each block and fluid, solid where none was set.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public final class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> BLOCK_LAYERS = new HashMap<>();
    private static final Map<Fluid, RenderType> FLUID_LAYERS = new HashMap<>();

    private ItemBlockRenderTypes() {
    }

    public static void setRenderLayer(Block block, RenderType type) {
        BLOCK_LAYERS.put(block, type);
    }

    public static void setRenderLayer(Fluid fluid, RenderType type) {
        FLUID_LAYERS.put(fluid, type);
    }

    public static RenderType getChunkRenderType(BlockState state) {
        return BLOCK_LAYERS.getOrDefault(state.getBlock(), RenderType.m_110451_());
    }

    public static RenderType getRenderLayer(FluidState state) {
        return FLUID_LAYERS.getOrDefault(state.getType(), RenderType.m_110451_());
    }
}
