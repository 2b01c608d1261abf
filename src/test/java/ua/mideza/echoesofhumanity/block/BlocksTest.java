/*
 * Tests block behaviour on a flat Echoes server level created with seed 5 and no layers: how the
 * grave cross is placed, which ground a block survives on, axe stripping of logs, and the blood
 * fluid's block, bucket and client view. standsOn is the shared probe. It rewrites a single ground
 * block under a fixed spot and asks whether the block under test could stand there, so every call
 * inside a test overwrites that same ground block.
 */
package ua.mideza.echoesofhumanity.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import ua.mideza.echoesofhumanity.TestGame;
import ua.mideza.echoesofhumanity.registry.ModBlocks;
import ua.mideza.echoesofhumanity.registry.ModFluids;
import ua.mideza.echoesofhumanity.registry.ModItems;

final class BlocksTest {
    /**
     * JUnit Jupiter builds a new test instance for each test method by default, so each test gets
     * a level of its own.
     */
    private final ServerLevel level = TestGame.echoesLevel(5L);

    @Test
    void graveCrossFacesAwayAndNeedsASturdyTop() {
        Block cross = ModBlocks.GRAVE_CROSS.get();
        Set<Integer> variants = new HashSet<>();
        // All 64 placements use the same context facing EAST, and each must face WEST. Across
        // those tries, VARIANT must take every one of the eight values 0 to 7.
        for (int placed = 0; placed < 64; placed++) {
            var state = cross.m_5573_(new BlockPlaceContext(level, Direction.EAST));
            assertSame(Direction.WEST, state.m_61143_(GraveCrossBlock.FACING));
            variants.add(state.m_61143_(GraveCrossBlock.VARIANT));
        }
        assertEquals(Set.of(0, 1, 2, 3, 4, 5, 6, 7), variants);

        assertTrue(standsOn(cross, ModBlocks.CRACKED_CONCRETE.get()));
        // Blocks.f_50016_, the dead bush and another cross all fail as ground, while cracked
        // concrete above passes.
        assertFalse(standsOn(cross, Blocks.f_50016_) || standsOn(cross, ModBlocks.DEAD_BUSH.get()) || standsOn(cross, cross));
    }

    @Test
    void deadBushGrowsOnlyOnAshAndTrenchDirt() {
        Block bush = ModBlocks.DEAD_BUSH.get();
        assertTrue(standsOn(bush, ModBlocks.ASH_SOIL.get()) && standsOn(bush, ModBlocks.WHITE_ASH.get())
                && standsOn(bush, ModBlocks.TRENCH_DIRT.get()));
        // Only the three soils above are accepted; cracked concrete and Blocks.f_50016_ are
        // rejected.
        assertFalse(standsOn(bush, ModBlocks.CRACKED_CONCRETE.get()) || standsOn(bush, Blocks.f_50016_));
    }

    @Test
    void axeStripsLogsKeepingTheirAxis() {
        BlockPlaceContext context = new BlockPlaceContext(level, Direction.NORTH);
        Block[][] pairs = {
                {ModBlocks.BLOOD_LOG.get(), ModBlocks.STRIPPED_BLOOD_LOG.get()},
                {ModBlocks.DRY_LOG.get(), ModBlocks.STRIPPED_DEAD_LOG.get()}};
        for (Block[] pair : pairs) {
            // The log is set to axis X rather than its default, so the test can see that the
            // stripped state carries the axis over.
            var log = pair[0].m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X);
            assertEquals(pair[1].m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X),
                    pair[0].getToolModifiedState(log, context, ToolActions.AXE_STRIP, false));
            // Any other tool action, here the one fetched by the name "shovel_flatten", gives
            // null, meaning no change.
            assertNull(pair[0].getToolModifiedState(log, context, ToolAction.get("shovel_flatten"), false));
        }
    }

    @Test
    void bloodFluidBlockBucketAndView() {
        var blood = ModFluids.BLOOD.get();
        assertEquals(ModBlocks.BLOOD.get().m_49966_(), blood.m_76145_().m_76188_());
        assertEquals(5, blood.m_6718_(level));
        assertSame(blood, ((BucketItem) ModItems.BLOOD_BUCKET.get()).getFluid());

        List<IClientFluidTypeExtensions> extensions = new ArrayList<>();
        // initializeClient passes its extensions to a consumer; the list collects them, and index
        // 0 requires that at least one was passed.
        ModFluids.BLOOD_TYPE.get().initializeClient(extensions::add);
        IClientFluidTypeExtensions client = extensions.get(0);
        assertEquals(List.of(texture("still"), texture("flow"), texture("overlay")),
                List.of(client.getStillTexture(), client.getFlowingTexture(), client.getOverlayTexture()));
        assertEquals(0xE6980012, client.getTintColor());
        // With these arguments, the white input colour (1, 1, 1) comes back as the fixed (0.60,
        // 0.0, 0.07).
        assertEquals(new Vector3f(0.60F, 0.0F, 0.07F), client.modifyFogColor(null, 0.0F, null, 12, 0.0F, new Vector3f(1.0F)));
        // Fog start and end are global RenderSystem state, so each call is read back straight
        // after it is made.
        client.modifyFogRender(null, FogRenderer.FogMode.FOG_TERRAIN, 192.0F, 0.0F, 0.0F, 192.0F, FogShape.SPHERE);
        assertEquals(List.of(3.5F, 5.0F), List.of(RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd()));
        // A far distance of 4 gives an end of 4, below the 5.0 seen at 192, so here the end does
        // not go past the given far distance.
        client.modifyFogRender(null, FogRenderer.FogMode.FOG_TERRAIN, 4.0F, 0.0F, 0.0F, 4.0F, FogShape.SPHERE);
        assertEquals(4.0F, RenderSystem.getShaderFogEnd());
    }

    /**
     * The ground block goes at (3, 69, 3), just under the probe spot, with flag 2. The tested
     * block is never placed; only its default state is asked whether it could survive at (3, 70,
     * 3).
     */
    private boolean standsOn(Block block, Block ground) {
        BlockPos pos = new BlockPos(3, 70, 3);
        level.m_7731_(pos.m_7495_(), ground.m_49966_(), 2);
        return block.m_49966_().m_60710_(level, pos);
    }

    /**
     * For example, "still" gives echoesofhumanity:block/blood_still.
     */
    private static ResourceLocation texture(String kind) {
        return new ResourceLocation("echoesofhumanity", "block/blood_" + kind);
    }
}
