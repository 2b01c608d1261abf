/*
 * Registers the sky rocket entity type under "echoesofhumanity". SkyRocketEntity.create reads
 * SKY_ROCKET, so register must have run on the mod bus before any rocket is created.
 */
package ua.mideza.echoesofhumanity.registry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ua.mideza.echoesofhumanity.entity.SkyRocketEntity;

public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "echoesofhumanity");

    public static final RegistryObject<EntityType<SkyRocketEntity>> SKY_ROCKET = ENTITIES.register("sky_rocket",
            () -> EntityType.Builder.<SkyRocketEntity>m_20704_(SkyRocketEntity::new, MobCategory.MISC)
                    .m_20699_(2.85F, 2.85F)
                    .m_20702_(96)
                    .m_20717_(1)
                    .m_20712_("sky_rocket"));

    private ModEntities() {
    }

    public static void register(IEventBus modEventBus) {
        ENTITIES.register(modEventBus);
    }
}
