/*
 * Registers the mod's items on one deferred register in the mod namespace: a plain BlockItem for
 * each listed block, an EchoTeleportItem, and a bucket for the blood fluid. Static fields
 * initialize in declaration order when the class loads, and each one queues an entry. The items,
 * and the blocks and fluid they wrap, are looked up only when the item registry event runs, after
 * register has attached ITEMS to the mod event bus.
 */
package ua.mideza.echoesofhumanity.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ua.mideza.echoesofhumanity.item.EchoTeleportItem;

public final class ModItems {
    /**
     * Every id below gets the echoesofhumanity namespace. Repeating a name throws at registration,
     * so each new entry needs a fresh id.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "echoesofhumanity");

    /**
     * Item ids match the block ids here, but registerBlockItem does not require that: the id comes
     * only from its first argument.
     */
    public static final RegistryObject<Item> ASH_SOIL = registerBlockItem("ash_soil", ModBlocks.ASH_SOIL);
    public static final RegistryObject<Item> WHITE_ASH = registerBlockItem("white_ash", ModBlocks.WHITE_ASH);
    public static final RegistryObject<Item> CRACKED_CONCRETE = registerBlockItem("cracked_concrete", ModBlocks.CRACKED_CONCRETE);
    public static final RegistryObject<Item> RUINED_METAL = registerBlockItem("ruined_metal", ModBlocks.RUINED_METAL);
    public static final RegistryObject<Item> TRENCH_DIRT = registerBlockItem("trench_dirt", ModBlocks.TRENCH_DIRT);
    public static final RegistryObject<Item> DEAD_BUSH = registerBlockItem("dead_bush", ModBlocks.DEAD_BUSH);
    public static final RegistryObject<Item> GRAVE_CROSS = registerBlockItem("grave_cross", ModBlocks.GRAVE_CROSS);
    public static final RegistryObject<Item> BLOOD_LOG = registerBlockItem("blood_log", ModBlocks.BLOOD_LOG);
    public static final RegistryObject<Item> STRIPPED_BLOOD_LOG = registerBlockItem("stripped_blood_log", ModBlocks.STRIPPED_BLOOD_LOG);
    public static final RegistryObject<Item> BLOOD_PLANKS = registerBlockItem("blood_planks", ModBlocks.BLOOD_PLANKS);
    public static final RegistryObject<Item> BLOOD_STAIRS = registerBlockItem("blood_stairs", ModBlocks.BLOOD_STAIRS);
    public static final RegistryObject<Item> BLOOD_SLAB = registerBlockItem("blood_slab", ModBlocks.BLOOD_SLAB);
    public static final RegistryObject<Item> BLOOD_BUTTON = registerBlockItem("blood_button", ModBlocks.BLOOD_BUTTON);
    public static final RegistryObject<Item> BLOOD_PRESSURE_PLATE = registerBlockItem("blood_pressure_plate", ModBlocks.BLOOD_PRESSURE_PLATE);
    public static final RegistryObject<Item> BLOOD_FENCE = registerBlockItem("blood_fence", ModBlocks.BLOOD_FENCE);
    public static final RegistryObject<Item> BLOOD_FENCE_GATE = registerBlockItem("blood_fence_gate", ModBlocks.BLOOD_FENCE_GATE);
    public static final RegistryObject<Item> BLOOD_LEAVES = registerBlockItem("blood_leaves", ModBlocks.BLOOD_LEAVES);
    public static final RegistryObject<Item> DRY_LOG = registerBlockItem("dry_log", ModBlocks.DRY_LOG);
    public static final RegistryObject<Item> STRIPPED_DEAD_LOG = registerBlockItem("stripped_dead_log", ModBlocks.STRIPPED_DEAD_LOG);
    public static final RegistryObject<Item> DEAD_PLANKS = registerBlockItem("dead_planks", ModBlocks.DEAD_PLANKS);
    public static final RegistryObject<Item> DEAD_STAIRS = registerBlockItem("dead_stairs", ModBlocks.DEAD_STAIRS);
    public static final RegistryObject<Item> DEAD_SLAB = registerBlockItem("dead_slab", ModBlocks.DEAD_SLAB);
    public static final RegistryObject<Item> DEAD_BUTTON = registerBlockItem("dead_button", ModBlocks.DEAD_BUTTON);
    public static final RegistryObject<Item> DEAD_PRESSURE_PLATE = registerBlockItem("dead_pressure_plate", ModBlocks.DEAD_PRESSURE_PLATE);
    public static final RegistryObject<Item> DEAD_FENCE = registerBlockItem("dead_fence", ModBlocks.DEAD_FENCE);
    public static final RegistryObject<Item> DEAD_FENCE_GATE = registerBlockItem("dead_fence_gate", ModBlocks.DEAD_FENCE_GATE);
    public static final RegistryObject<Item> BLOOD_TRAPDOOR = registerBlockItem("blood_trapdoor", ModBlocks.BLOOD_TRAPDOOR);
    public static final RegistryObject<Item> DEAD_TRAPDOOR = registerBlockItem("dead_trapdoor", ModBlocks.DEAD_TRAPDOOR);
    public static final RegistryObject<Item> BLOOD_LADDER = registerBlockItem("blood_ladder", ModBlocks.BLOOD_LADDER);
    public static final RegistryObject<Item> DEAD_LADDER = registerBlockItem("dead_ladder", ModBlocks.DEAD_LADDER);
    public static final RegistryObject<Item> RUSTED_CHAIN = registerBlockItem("rusted_chain", ModBlocks.RUSTED_CHAIN);
    /**
     * Built with Item.Properties configured by m_41487_(1) and m_41486_(), unlike the default
     * properties the block items use.
     */
    public static final RegistryObject<Item> ANGELS_ECHO = ITEMS.register("angels_echo",
            () -> new EchoTeleportItem(new Item.Properties().m_41487_(1).m_41486_()));
    /**
     * Receives ModFluids.BLOOD as a RegistryObject rather than a fluid instance, so the fluid need
     * not exist when this line runs. ModFluids refers back to BLOOD_BUCKET from its fluid
     * properties, which links the bucket and the fluid in both directions.
     */
    public static final RegistryObject<Item> BLOOD_BUCKET = ITEMS.register("blood_bucket",
            () -> new BucketItem(ModFluids.BLOOD, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1)));

    private ModItems() {
    }

    /**
     * Call once during mod construction. Without it no item here is registered and every
     * RegistryObject stays empty.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }

    /**
     * block.get() sits inside the supplier, so it runs during item registration, which Forge
     * performs after block registration. Calling it directly here would fail, because the block
     * does not yet exist while this class initializes. Each call builds a BlockItem with default
     * Item.Properties.
     */
    private static RegistryObject<Item> registerBlockItem(String name, RegistryObject<Block> block) {
        return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
