/*
 * Declares the mod's world-generation features on a deferred register under the "echoesofhumanity"
 * namespace, each taking no configuration, and attaches that register to the mod event bus.
 * Loading the class queues every entry through its static fields. The feature objects themselves
 * are built only when the registry event fires, after register has been called.
 */
package ua.mideza.echoesofhumanity.registry;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ua.mideza.echoesofhumanity.world.feature.AshSurfaceFeature;
import ua.mideza.echoesofhumanity.world.feature.BattlefieldRemainsFeature;
import ua.mideza.echoesofhumanity.world.feature.BloodPondFeature;
import ua.mideza.echoesofhumanity.world.feature.BloodRiverFeature;
import ua.mideza.echoesofhumanity.world.feature.CraterFeature;
import ua.mideza.echoesofhumanity.world.feature.DeadBushFeature;
import ua.mideza.echoesofhumanity.world.feature.GraveCrossFeature;
import ua.mideza.echoesofhumanity.world.feature.SurvivorRuinsFeature;
import ua.mideza.echoesofhumanity.world.feature.TrenchFeature;
import ua.mideza.echoesofhumanity.world.feature.UndergroundShelterFeature;
import ua.mideza.echoesofhumanity.world.feature.WarTreesFeature;

public final class ModFeatures {
    /**
     * Shared register for every feature below. The namespace argument becomes each id's prefix, so
     * "crater" is registered as echoesofhumanity:crater.
     */
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, "echoesofhumanity");

    /**
     * Constructor references act as suppliers, so no feature instance exists until Forge fires the
     * feature registry event, and get() on these objects fails before then. Each name must be
     * unique within FEATURES, because a repeated name makes register throw.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> ASH_SURFACE =
            FEATURES.register("ash_surface", AshSurfaceFeature::new);

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> CRATER =
            FEATURES.register("crater", CraterFeature::new);

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> BLOOD_RIVER =
            FEATURES.register("blood_river", BloodRiverFeature::new);

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> BLOOD_POND =
            FEATURES.register("blood_pond", BloodPondFeature::new);

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> WAR_TREES =
            FEATURES.register("war_trees", WarTreesFeature::new);

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> DEAD_BUSH =
            FEATURES.register("dead_bush", DeadBushFeature::new);

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> TRENCH =
            FEATURES.register("trench", TrenchFeature::new);

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> GRAVE_CROSSES =
            FEATURES.register("grave_crosses", GraveCrossFeature::new);

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> UNDERGROUND_SHELTER =
            FEATURES.register("underground_shelter", UndergroundShelterFeature::new);

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> SURVIVOR_RUINS =
            FEATURES.register("survivor_ruins", SurvivorRuinsFeature::new);

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> BATTLEFIELD_REMAINS =
            FEATURES.register("battlefield_remains", BattlefieldRemainsFeature::new);

    /**
     * Holds only static registrations and is never instantiated.
     */
    private ModFeatures() {
    }

    /**
     * Must run during mod construction, before the registry events fire. Otherwise the queued
     * entries are never added and every RegistryObject here stays empty.
     */
    public static void register(IEventBus modEventBus) {
        FEATURES.register(modEventBus);
    }
}
