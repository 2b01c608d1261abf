/*
 * A pillar log that turns into another registered block when an axe strips it, keeping its
 * orientation; every other tool action falls through to the parent class.
 */
package ua.mideza.echoesofhumanity.block;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.registries.RegistryObject;

public final class StrippableLogBlock extends RotatedPillarBlock {
    /**
     * Held as a RegistryObject and resolved only at use, so the log can be built before the
     * stripped block exists.
     */
    private final RegistryObject<Block> strippedBlock;

    public StrippableLogBlock(BlockBehaviour.Properties properties, RegistryObject<Block> strippedBlock) {
        super(properties);
        this.strippedBlock = strippedBlock;
    }

    @Override
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
        if (toolAction == ToolActions.AXE_STRIP) {
            // Starts from the m_49966_ state of the stripped block and copies the current state's
            // f_55923_ value onto it.
            return this.strippedBlock.get().m_49966_()
                    .m_61124_(RotatedPillarBlock.f_55923_, state.m_61143_(RotatedPillarBlock.f_55923_));
        }
        return super.getToolModifiedState(state, context, toolAction, simulate);
    }
}
