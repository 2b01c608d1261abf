/*
 * Draws each sky rocket as one textured square, turned by a yaw angle taken from the rocket's
 * horizontal motion. The pose is pushed before the turn and popped before the base renderer runs,
 * so the turn affects only the square. All four corners go through the vertex helper with the same
 * colour, overlay, light and normal.
 */
package ua.mideza.echoesofhumanity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import ua.mideza.echoesofhumanity.entity.SkyRocketEntity;

public final class SkyRocketRenderer extends EntityRenderer<SkyRocketEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "echoesofhumanity",
            "textures/particle/sky_rocket.png"
    );
    /**
     * Edge length of the square; corners sit at ±1.425 from its centre.
     */
    private static final float SIZE = 2.85F;

    public SkyRocketRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(SkyRocketEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        double motionX = entity.m_20184_().f_82479_;
        double motionZ = entity.m_20184_().f_82481_;
        // The turn is skipped when squared horizontal speed is at most 0.0001, as atan2 of
        // near-zero motion gives an unstable angle; motion (0.28, 0, 0) gives 0° and (0, 0, 0.28)
        // gives −90°.
        if (motionX * motionX + motionZ * motionZ > 0.0001D) {
            float yaw = (float) Math.toDegrees(Math.atan2(-motionZ, motionX));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw));
        }

        PoseStack.Pose pose = poseStack.m_85850_();
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(TEXTURE));
        float halfSize = SIZE * 0.5F;

        // Corners run around the square starting bottom-left; v is 1 at the bottom and 0 at the
        // top, so the texture's top row lands at +y.
        vertex(consumer, pose, -halfSize, -halfSize, 0.0F, 1.0F);
        vertex(consumer, pose, halfSize, -halfSize, 1.0F, 1.0F);
        vertex(consumer, pose, halfSize, halfSize, 1.0F, 0.0F);
        vertex(consumer, pose, -halfSize, halfSize, 0.0F, 0.0F);

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /**
     * Every vertex sits at z = 0 in the pose's matrix with opaque white colour, a fixed overlay,
     * normal (0, 1, 0) and the constant light value 15728880 instead of the packedLight passed to
     * render.
     */
    private static void vertex(VertexConsumer consumer, PoseStack.Pose pose, float x, float y, float u, float v) {
        consumer.m_252986_(pose.m_252922_(), x, y, 0.0F)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880)
                .m_252939_(pose.m_252943_(), 0.0F, 1.0F, 0.0F)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(SkyRocketEntity entity) {
        return TEXTURE;
    }
}
