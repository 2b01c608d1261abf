/*
 * Defines the mod's blood fluid: a Forge fluid type carrying physical settings and client
 * rendering hooks, plus a source and a flowing fluid that share one recipe of flow properties. The
 * type, both fluids, the block and the bucket refer to each other through RegistryObjects, which
 * lets a fluid name fields declared after it. Those links resolve only once register has attached
 * both deferred registers and the registry events have run.
 */
package ua.mideza.echoesofhumanity.registry;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.function.Consumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.joml.Vector3f;

public final class ModFluids {
    /**
     * Texture ids in the mod namespace, returned unchanged by the client extensions below.
     */
    private static final ResourceLocation BLOOD_STILL_TEXTURE =
            new ResourceLocation("echoesofhumanity", "block/blood_still");
    private static final ResourceLocation BLOOD_FLOW_TEXTURE =
            new ResourceLocation("echoesofhumanity", "block/blood_flow");
    private static final ResourceLocation BLOOD_OVERLAY_TEXTURE =
            new ResourceLocation("echoesofhumanity", "block/blood_overlay");

    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "echoesofhumanity");
    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(ForgeRegistries.FLUIDS, "echoesofhumanity");

    /**
     * The anonymous subclass exists only to attach client rendering behaviour. The physical
     * settings come from the Properties builder passed to the constructor.
     */
    public static final RegistryObject<FluidType> BLOOD_TYPE = FLUID_TYPES.register("blood", () ->
            new FluidType(FluidType.Properties.create()
                    .descriptionId("fluid_type.echoesofhumanity.blood")
                    .density(1150)
                    .viscosity(1600)
                    .canSwim(true)
                    .canDrown(true)
                    .supportsBoating(false)) {
                @Override
                public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                    // Forge calls initializeClient to collect these extensions on the client, so
                    // textures, tint and fog shape only rendering, not how the fluid behaves.
                    consumer.accept(new IClientFluidTypeExtensions() {
                        @Override
                        public ResourceLocation getStillTexture() {
                            return BLOOD_STILL_TEXTURE;
                        }

                        @Override
                        public ResourceLocation getFlowingTexture() {
                            return BLOOD_FLOW_TEXTURE;
                        }

                        @Override
                        public ResourceLocation getOverlayTexture() {
                            return BLOOD_OVERLAY_TEXTURE;
                        }

                        @Override
                        public int getTintColor() {
                            return 0xE6980012;
                        }

                        @Override
                        public Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level,
                                int renderDistance, float darkenWorldAmount, Vector3f fluidFogColor) {
                            // Ignores the incoming fog colour, camera and level, and returns the
                            // same fixed colour on every call.
                            return new Vector3f(0.60F, 0.0F, 0.07F);
                        }

                        @Override
                        public void modifyFogRender(Camera camera, FogRenderer.FogMode mode, float renderDistance,
                                float partialTick, float nearDistance, float farDistance, FogShape shape) {
                            // Fog starts at 3.5 and ends at the smaller of the render distance and
                            // 5. With a render distance of 96, the fog ends at 5.0. The caller's
                            // fog shape is passed through unchanged.
                            RenderSystem.setShaderFogStart(3.5F);
                            RenderSystem.setShaderFogEnd(Math.min(renderDistance, 5.0F));
                            RenderSystem.setShaderFogShape(shape);
                        }
                    });
                }
            });

    /**
     * The source and flowing variants each call createBloodProperties, so each receives its own
     * identical Properties object.
     */
    public static final RegistryObject<FlowingFluid> BLOOD = FLUIDS.register("blood",
            () -> new ForgeFlowingFluid.Source(createBloodProperties()));
    public static final RegistryObject<FlowingFluid> FLOWING_BLOOD = FLUIDS.register("flowing_blood",
            () -> new ForgeFlowingFluid.Flowing(createBloodProperties()));

    private ModFluids() {
    }

    public static void register(IEventBus modEventBus) {
        // Both registers must be attached. Each fluid's properties resolve BLOOD_TYPE, so a
        // missing FLUID_TYPES registration leaves the fluids unable to be built.
        FLUID_TYPES.register(modEventBus);
        FLUIDS.register(modEventBus);
    }

    /**
     * Runs only inside the fluid suppliers, after BLOOD_TYPE, BLOOD and FLOWING_BLOOD have been
     * assigned, so the RegistryObjects passed here are never null. tickRate(5) makes the fluid
     * update every 5 game ticks, and levelDecreasePerBlock(1) lowers its level by one for each
     * block it spreads.
     */
    private static ForgeFlowingFluid.Properties createBloodProperties() {
        return new ForgeFlowingFluid.Properties(BLOOD_TYPE, BLOOD, FLOWING_BLOOD)
                .block(ModBlocks.BLOOD)
                .bucket(ModItems.BLOOD_BUCKET)
                .slopeFindDistance(4)
                .levelDecreasePerBlock(1)
                .tickRate(5)
                .explosionResistance(100.0F);
    }
}
