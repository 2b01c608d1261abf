/*
 * Declares every block of the mod as a RegistryObject in one DeferredRegister under the
 * "echoesofhumanity" namespace; each supplier only runs once register has hooked BLOCKS onto the
 * mod bus. Terrain blocks, two wood families (blood and dead) with planks, stairs, slabs, buttons,
 * plates, fences, gates, trapdoors and ladders, a chain and a liquid block are built from
 * m_284310_() property chains. Several suppliers call BLOOD_PLANKS.get() or DEAD_PLANKS.get(), so
 * the planks must stay declared ahead of the blocks that copy them. Log pairs hand the stripped
 * block's RegistryObject to StrippableLogBlock.
 */
package ua.mideza.echoesofhumanity.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ua.mideza.echoesofhumanity.block.EchoesDeadBushBlock;
import ua.mideza.echoesofhumanity.block.GraveCrossBlock;
import ua.mideza.echoesofhumanity.block.StrippableLogBlock;

public final class ModBlocks {
    /**
     * The namespace string is the same one used by ModCreativeTabs and ModEntities; all three must
     * agree for ids to share a namespace.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "echoesofhumanity");

    /**
     * The terrain blocks from here to TRENCH_DIRT are plain Block instances that differ only in
     * map colour, the values given to m_60978_ or m_60913_, and sound.
     */
    public static final RegistryObject<Block> ASH_SOIL = BLOCKS.register("ash_soil", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_60978_(0.6F)
                    .m_60918_(SoundType.f_56739_)));
    public static final RegistryObject<Block> WHITE_ASH = BLOCKS.register("white_ash", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_60978_(0.3F)
                    .m_60918_(SoundType.f_56746_)));
    /**
     * CRACKED_CONCRETE and RUINED_METAL are the only blocks here that call m_60999_(), and both
     * use the two-value m_60913_ instead of m_60978_.
     */
    public static final RegistryObject<Block> CRACKED_CONCRETE = BLOCKS.register("cracked_concrete", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_60999_()
                    .m_60913_(2.0F, 6.0F)
                    .m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> RUINED_METAL = BLOCKS.register("ruined_metal", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_60999_()
                    .m_60913_(3.5F, 8.0F)
                    .m_60918_(SoundType.f_56743_)));
    public static final RegistryObject<Block> TRENCH_DIRT = BLOCKS.register("trench_dirt", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_60978_(0.7F)
                    .m_60918_(SoundType.f_56739_)));
    /**
     * XZ offset shifts each bush sideways by an amount fixed per block position, and
     * PushReaction.DESTROY makes a piston break it instead of moving it.
     */
    public static final RegistryObject<Block> DEAD_BUSH = BLOCKS.register("dead_bush", () -> new EchoesDeadBushBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_60910_()
                    .m_60966_()
                    .m_60918_(SoundType.f_56740_)
                    .m_222979_(BlockBehaviour.OffsetType.XZ)
                    .m_278166_(PushReaction.DESTROY)));
    public static final RegistryObject<Block> GRAVE_CROSS = BLOCKS.register("grave_cross", () -> new GraveCrossBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_60978_(1.0F)
                    .m_60918_(SoundType.f_56736_)
                    .m_60955_()));
    /**
     * The blood family (logs, planks, leaves, trapdoors, ladder, liquid) uses MapColor.f_283913_,
     * while the dead family and the terrain blocks use f_283811_.
     */
    public static final RegistryObject<Block> STRIPPED_BLOOD_LOG = BLOCKS.register("stripped_blood_log", () -> new RotatedPillarBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60978_(2.0F)
                    .m_60918_(SoundType.f_56736_)));
    /**
     * Gets STRIPPED_BLOOD_LOG as the RegistryObject itself, not its value, so the stripped block
     * is fetched only when StrippableLogBlock asks for it. That is why the stripped log is
     * declared first.
     */
    public static final RegistryObject<Block> BLOOD_LOG = BLOCKS.register("blood_log", () -> new StrippableLogBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60978_(2.0F)
                    .m_60918_(SoundType.f_56736_),
            STRIPPED_BLOOD_LOG));
    /**
     * Stairs, slab, button, pressure plate, fence and gate below copy these properties with
     * m_60926_, calling BLOOD_PLANKS.get() inside their suppliers. That works only because the
     * planks are registered before them; moving this entry below them would make those get() calls
     * fail.
     */
    public static final RegistryObject<Block> BLOOD_PLANKS = BLOCKS.register("blood_planks", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60913_(2.0F, 3.0F)
                    .m_60918_(SoundType.f_56736_)));
    /**
     * Uses the planks' m_49966_() state as the stair's base state as well as copying its
     * properties.
     */
    public static final RegistryObject<Block> BLOOD_STAIRS = BLOCKS.register("blood_stairs", () -> new StairBlock(
            BLOOD_PLANKS.get().m_49966_(),
            BlockBehaviour.Properties.m_60926_(BLOOD_PLANKS.get())));
    public static final RegistryObject<Block> BLOOD_SLAB = BLOCKS.register("blood_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_60926_(BLOOD_PLANKS.get())));
    /**
     * Copies the plank properties, then m_60910_() and m_60978_(0.5F) are applied on top, so the
     * later values win over the copied ones. BLOCKSETTYPE.f_271198_ is shared by every button,
     * plate and trapdoor in both families.
     */
    public static final RegistryObject<Block> BLOOD_BUTTON = BLOCKS.register("blood_button", () -> new ButtonBlock(
            BlockBehaviour.Properties.m_60926_(BLOOD_PLANKS.get())
                    .m_60910_()
                    .m_60978_(0.5F),
            BlockSetType.f_271198_,
            30,
            true));
    /**
     * Sensitivity.EVERYTHING lets any entity on the plate trigger it, not only living ones.
     */
    public static final RegistryObject<Block> BLOOD_PRESSURE_PLATE = BLOCKS.register("blood_pressure_plate", () -> new PressurePlateBlock(
            PressurePlateBlock.Sensitivity.EVERYTHING,
            BlockBehaviour.Properties.m_60926_(BLOOD_PLANKS.get())
                    .m_60910_()
                    .m_60978_(0.5F),
            BlockSetType.f_271198_));
    public static final RegistryObject<Block> BLOOD_FENCE = BLOCKS.register("blood_fence", () -> new FenceBlock(
            BlockBehaviour.Properties.m_60926_(BLOOD_PLANKS.get())));
    /**
     * Both fence gates, blood and dead, use the same WoodType.f_61830_.
     */
    public static final RegistryObject<Block> BLOOD_FENCE_GATE = BLOCKS.register("blood_fence_gate", () -> new FenceGateBlock(
            BlockBehaviour.Properties.m_60926_(BLOOD_PLANKS.get()),
            WoodType.f_61830_));
    public static final RegistryObject<Block> BLOOD_LEAVES = BLOCKS.register("blood_leaves", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60978_(0.25F)
                    .m_60918_(SoundType.f_56740_)
                    .m_60955_()));
    /**
     * Mirrors the blood family: DRY_LOG strips to STRIPPED_DEAD_LOG, which must again be declared
     * first.
     */
    public static final RegistryObject<Block> STRIPPED_DEAD_LOG = BLOCKS.register("stripped_dead_log", () -> new RotatedPillarBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_60978_(2.0F)
                    .m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<Block> DRY_LOG = BLOCKS.register("dry_log", () -> new StrippableLogBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_60978_(2.0F)
                    .m_60918_(SoundType.f_56736_),
            STRIPPED_DEAD_LOG));
    /**
     * Same role as BLOOD_PLANKS for the dead family: the six blocks below depend on it being
     * registered first.
     */
    public static final RegistryObject<Block> DEAD_PLANKS = BLOCKS.register("dead_planks", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_60913_(2.0F, 3.0F)
                    .m_60918_(SoundType.f_56736_)));
    public static final RegistryObject<Block> DEAD_STAIRS = BLOCKS.register("dead_stairs", () -> new StairBlock(
            DEAD_PLANKS.get().m_49966_(),
            BlockBehaviour.Properties.m_60926_(DEAD_PLANKS.get())));
    public static final RegistryObject<Block> DEAD_SLAB = BLOCKS.register("dead_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_60926_(DEAD_PLANKS.get())));
    public static final RegistryObject<Block> DEAD_BUTTON = BLOCKS.register("dead_button", () -> new ButtonBlock(
            BlockBehaviour.Properties.m_60926_(DEAD_PLANKS.get())
                    .m_60910_()
                    .m_60978_(0.5F),
            BlockSetType.f_271198_,
            30,
            true));
    public static final RegistryObject<Block> DEAD_PRESSURE_PLATE = BLOCKS.register("dead_pressure_plate", () -> new PressurePlateBlock(
            PressurePlateBlock.Sensitivity.EVERYTHING,
            BlockBehaviour.Properties.m_60926_(DEAD_PLANKS.get())
                    .m_60910_()
                    .m_60978_(0.5F),
            BlockSetType.f_271198_));
    public static final RegistryObject<Block> DEAD_FENCE = BLOCKS.register("dead_fence", () -> new FenceBlock(
            BlockBehaviour.Properties.m_60926_(DEAD_PLANKS.get())));
    public static final RegistryObject<Block> DEAD_FENCE_GATE = BLOCKS.register("dead_fence_gate", () -> new FenceGateBlock(
            BlockBehaviour.Properties.m_60926_(DEAD_PLANKS.get()),
            WoodType.f_61830_));
    /**
     * Trapdoors are built from scratch rather than copied from planks, so colour, the m_60978_
     * value and sound are set here explicitly and must be kept in step by hand.
     */
    public static final RegistryObject<Block> BLOOD_TRAPDOOR = BLOCKS.register("blood_trapdoor", () -> new TrapDoorBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60978_(3.0F)
                    .m_60918_(SoundType.f_56736_)
                    .m_60955_(),
            BlockSetType.f_271198_));
    public static final RegistryObject<Block> DEAD_TRAPDOOR = BLOCKS.register("dead_trapdoor", () -> new TrapDoorBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_60978_(3.0F)
                    .m_60918_(SoundType.f_56736_)
                    .m_60955_(),
            BlockSetType.f_271198_));
    public static final RegistryObject<Block> BLOOD_LADDER = BLOCKS.register("blood_ladder", () -> new LadderBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60978_(0.4F)
                    .m_60918_(SoundType.f_56748_)
                    .m_60955_()));
    public static final RegistryObject<Block> DEAD_LADDER = BLOCKS.register("dead_ladder", () -> new LadderBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_60978_(0.4F)
                    .m_60918_(SoundType.f_56748_)
                    .m_60955_()));
    /**
     * The only block using MapColor.f_283818_.
     */
    public static final RegistryObject<Block> RUSTED_CHAIN = BLOCKS.register("rusted_chain", () -> new ChainBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283818_)
                    .m_60978_(2.5F)
                    .m_60918_(SoundType.f_56728_)
                    .m_60955_()));

    /**
     * Typed as LiquidBlock so callers get it without a cast. It receives ModFluids.BLOOD as a
     * registry object rather than a resolved fluid, and m_60978_(100.0F) and PushReaction.DESTROY
     * are set on it like any other block.
     */
    public static final RegistryObject<LiquidBlock> BLOOD = BLOCKS.register("blood", () -> new LiquidBlock(
            ModFluids.BLOOD,
            BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_280170_()
                    .m_60910_()
                    .m_60978_(100.0F)
                    .m_278166_(PushReaction.DESTROY)
                    .m_222994_()
                    .m_278788_()));

    /**
     * Static holder only; never instantiated.
     */
    private ModBlocks() {
    }

    /**
     * Must be called with the mod event bus during mod setup; without it none of the suppliers
     * above run and every get() on these objects fails.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
