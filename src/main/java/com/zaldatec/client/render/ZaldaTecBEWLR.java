package com.zaldatec.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * BlockEntityWithoutLevelRenderer for Goldstein Wrench.
 *
 * Applies per-display-context transforms before rendering the wrench's baked model.
 * All transform values are mutable public statics.
 */
public class ZaldaTecBEWLR extends BlockEntityWithoutLevelRenderer {

    // ── First-person right-hand ──────────────────────────────────────────────────
    public static float FP_R_TX = 0.2f, FP_R_TY = 0.2f, FP_R_TZ = 0.0f;
    public static float FP_R_RX = 180f, FP_R_RY = 180.0f, FP_R_RZ = 0.0f;
    public static float FP_R_S  = 0.75f;

    // ── First-person left-hand ───────────────────────────────────────────────────
    // Derived from the right-hand values, mirrored on X and yaw/roll.
    public static float FP_L_TX = -FP_R_TX, FP_L_TY = FP_R_TY, FP_L_TZ = FP_R_TZ;
    /**
     * These are computed once, when the class initializes. Later edits to FP_R_* do not update
     * FP_L_*. With the defaults, FP_L_RY = 360 - 180 = 180 and FP_L_RZ = 360 - 0 = 360. Since 360
     * is nonzero, the Z rotation below is applied: a full turn.
     */
    public static float FP_L_RX = FP_R_RX,  FP_L_RY = 360.0f - FP_R_RY, FP_L_RZ = 360.0f - FP_R_RZ;
    public static float FP_L_S  = FP_R_S;

    // ── Third-person (other players watching you hold it) ────────────────────────
    public static float TP_TX = 0.1f, TP_TY = 0.1f, TP_TZ = 0.1f;
    public static float TP_RX = 0.0f, TP_RY = 90.0f, TP_RZ = 0.0f;
    public static float TP_S  = 0.9f;

    // ── Fallback for any other display context (inv slot, hopper, etc.) ──────────
    public static float OTHER_S = 1.0f;

    private static final Logger LOG = LoggerFactory.getLogger("ZaldaTec");

    /**
     * Cached once, when the renderer is constructed.
     */
    private final Minecraft mc = Minecraft.getInstance();

    public ZaldaTecBEWLR() {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(),
              Minecraft.getInstance().getEntityModels());
    }

    @Override
    public void renderByItem(
            ItemStack stack,
            ItemDisplayContext displayContext,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            int packedOverlay) {

        // Resolve the wrench's baked model once per call and pass it to render().
        ItemRenderer itemRenderer = mc.getItemRenderer();
        // Called with no level, no entity and seed 0, so model overrides resolve without world
        // context.
        BakedModel   model        = itemRenderer.getModel(stack, null, null, 0);

        // Every transform must stay between this push and the popPose below. Otherwise it leaks
        // into the caller's pose stack.
        poseStack.pushPose();

        switch (displayContext) {
            // Transform order is translate, yaw, pitch, roll, then scale. Pose multiplication is
            // not commutative, so reordering changes the result.
            case FIRST_PERSON_RIGHT_HAND -> {
                poseStack.translate(FP_R_TX, FP_R_TY, FP_R_TZ);
                poseStack.mulPose(Axis.YP.rotationDegrees(FP_R_RY));
                poseStack.mulPose(Axis.XP.rotationDegrees(FP_R_RX));
                if (FP_R_RZ != 0f) poseStack.mulPose(Axis.ZP.rotationDegrees(FP_R_RZ));
                poseStack.scale(FP_R_S, FP_R_S, FP_R_S);
            }
            case FIRST_PERSON_LEFT_HAND -> {
                poseStack.translate(FP_L_TX, FP_L_TY, FP_L_TZ);
                poseStack.mulPose(Axis.YP.rotationDegrees(FP_L_RY));
                poseStack.mulPose(Axis.XP.rotationDegrees(FP_L_RX));
                if (FP_L_RZ != 0f) poseStack.mulPose(Axis.ZP.rotationDegrees(FP_L_RZ));
                poseStack.scale(FP_L_S, FP_L_S, FP_L_S);
            }
            // Both third-person hands share one transform with no mirroring. Here X is applied
            // before Y, the reverse of first person.
            case THIRD_PERSON_RIGHT_HAND, THIRD_PERSON_LEFT_HAND -> {
                poseStack.translate(TP_TX, TP_TY, TP_TZ);
                if (TP_RX != 0f) poseStack.mulPose(Axis.XP.rotationDegrees(TP_RX));
                poseStack.mulPose(Axis.YP.rotationDegrees(TP_RY));
                if (TP_RZ != 0f) poseStack.mulPose(Axis.ZP.rotationDegrees(TP_RZ));
                poseStack.scale(TP_S, TP_S, TP_S);
            }
            // With OTHER_S at 1.0, this leaves the pose unchanged.
            default -> poseStack.scale(OTHER_S, OTHER_S, OTHER_S);
        }
        // The model's quads are drawn directly: itemRenderer.render would hand a custom-renderer
        // model back to this renderer, again and again.
        for (RenderType renderType : model.getRenderTypes(stack, true)) {
            itemRenderer.renderModelLists(model, stack, packedLight, packedOverlay, poseStack,
                    ItemRenderer.getFoilBuffer(buffer, renderType, true, stack.hasFoil()));
        }

        poseStack.popPose();
    }
}
