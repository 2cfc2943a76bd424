/*
 * Draws an item as two baked models, a body and a gear, with the gear turning steadily about a
 * vertical axis through a fixed pivot. Each renderByItem call first resolves both models through
 * ensureModels, which tries the "standalone" variant and then the "inventory" variant. It then
 * applies the body model's own display transform for the context, followed by the hard-coded
 * per-context offsets from applyPositionTweaks. Finally it draws the body, then the gear, each
 * inside its own push/pop. The gear angle comes from wall-clock time since the class loaded, not
 * from game ticks, so the spin keeps going while the game is paused.
 */
package com.zaldatec.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZaldaTecISTER extends BlockEntityWithoutLevelRenderer {
    private static final Logger LOG = LoggerFactory.getLogger("ZaldaTec");
    /**
     * Captured once when the class initialises, so every instance shares the same gear phase.
     */
    private static final long GEAR_ANIMATION_START_NANOS = System.nanoTime();
    private static final double NANOS_PER_SECOND = 1_000_000_000.0D;
    private static final double CLIENT_TICKS_PER_SECOND = 20.0D;
    private static final double GEAR_DEGREES_PER_TICK = 2.0D;
    /**
     * 2 degrees per tick times 20 ticks per second gives 40 degrees per second, so one full turn
     * takes 9 seconds.
     */
    private static final double GEAR_DEGREES_PER_SECOND = GEAR_DEGREES_PER_TICK * CLIENT_TICKS_PER_SECOND;
    /**
     * Both fields are null until the first render, and ensureModels reassigns them at the start of
     * every renderByItem call.
     */
    private BakedModel body;
    private BakedModel gear;

    // === Tweak toggles for quick testing without JSON edits ===
    private static final boolean ENABLE_TWEAKS = true; // set to false to revert to pure model transforms

    // Right-hand first person tweak
    private static float FP_R_TX = -0.9500001f;
    /**
     * TX/TY/TZ go to translate, RX/RY/RZ are degrees, and S is a uniform scale; these fields are
     * static and non-final, so all instances share them.
     */
    private static float FP_R_TY = 0.050000038f;
    private static float FP_R_TZ = 0f;
    private static float FP_R_RX = 0f;
    private static float FP_R_RY = 0f;
    private static float FP_R_RZ = 0f;
    private static float FP_R_S  = 1.0f;

    // Left-hand first person tweak
    private static float FP_L_TX = -0.9500001f;
    private static float FP_L_TY = 0.05f;
    private static float FP_L_TZ = 0f;
    private static float FP_L_RX = 0f;
    private static float FP_L_RY = 0f;
    private static float FP_L_RZ = 0f;
    private static float FP_L_S  = 1.0f;

    // Third-person tweaks
    private static float TP_R_TX = -1.0500001f;
    private static float TP_R_TY = 0.050000038f;
    private static float TP_R_TZ = 0f;
    private static float TP_R_RX = 0f;
    private static float TP_R_RY = 0f;
    private static float TP_R_RZ = 0f;
    private static float TP_R_S  = 1.0f;

    private static float TP_L_TX = -1.0500001f;
    private static float TP_L_TY = -0.5f;
    private static float TP_L_TZ = 0f;
    private static float TP_L_RX = 0f;
    private static float TP_L_RY = 0f;
    /**
     * The only non-zero rotation among the tweaks; it tilts the third-person left-hand pose by 30
     * degrees about Z, applied after the Y rotation.
     */
    private static float TP_L_RZ = 30f;
    private static float TP_L_S  = 1.0f;

    // GUI tweak
    private static float GUI_TX = -0.85000014f;
    private static float GUI_TY = 0.10000001f;
    private static float GUI_TZ = 0f;
    private static float GUI_RX = 0f;
    private static float GUI_RY = 0f;
    private static float GUI_RZ = 0f;
    /**
     * A GUI scale just below 1 shrinks the icon by about 5 percent around the translated origin.
     */
    private static float GUI_S  = 0.9499999f;

    // Ground tweak
    private static float GROUND_TX = 0.1f;
    /**
     * The ground drop is -1.10 on Y, which lowers the dropped item relative to the pose the body
     * transform produced.
     */
    private static float GROUND_TY = -1.10f;
    private static float GROUND_TZ = 0.25f;
    private static float GROUND_RX = 0f;
    private static float GROUND_RY = 0f;
    private static float GROUND_RZ = 0f;
    private static float GROUND_S  = 1f;

    // Fixed (item frame)
    private static float FIXED_TX = -1.0500001f;
    /**
     * The frame offset moves -1.05 on X and about -1.0 on Z with a slightly enlarged 1.05 scale.
     */
    private static float FIXED_TY = 0f;
    private static float FIXED_TZ = -1.0000001f;
    private static float FIXED_RX = 0f;
    private static float FIXED_RY = 0f;
    private static float FIXED_RZ = 0f;
    private static float FIXED_S  = 1.05f;

    // Other/unspecified contexts
    private static float OTHER_TX = 0.05000001f;
    private static float OTHER_TY = -1.15f;
    private static float OTHER_TZ = 0f;
    private static float OTHER_RX = 0f;
    private static float OTHER_RY = 0f;
    private static float OTHER_RZ = 0f;
    private static float OTHER_S  = 1.1499999f;

    /**
     * Each call multiplies onto the current pose, so the translate comes first and the scale last;
     * the translation is therefore not scaled by S, while the model's vertices are.
     */
    private static void applyPositionTweaks(ItemDisplayContext context, PoseStack matrices) {
        if (!ENABLE_TWEAKS) return;
        switch (context) {
            case FIRST_PERSON_RIGHT_HAND -> {
                matrices.translate(FP_R_TX, FP_R_TY, FP_R_TZ);
                // First-person applies Y before X, but third-person applies X before Y; rotations
                // do not commute, so changing both angles from zero gives different results per
                // branch.
                matrices.mulPose(Axis.YP.rotationDegrees(FP_R_RY));
                matrices.mulPose(Axis.XP.rotationDegrees(FP_R_RX));
                // Skipping a zero rotation only avoids an identity multiply; the resulting pose is
                // the same either way.
                if (FP_R_RZ != 0f) matrices.mulPose(Axis.ZP.rotationDegrees(FP_R_RZ));
                matrices.scale(FP_R_S, FP_R_S, FP_R_S);
            }
            case FIRST_PERSON_LEFT_HAND -> {
                matrices.translate(FP_L_TX, FP_L_TY, FP_L_TZ);
                matrices.mulPose(Axis.YP.rotationDegrees(FP_L_RY));
                matrices.mulPose(Axis.XP.rotationDegrees(FP_L_RX));
                if (FP_L_RZ != 0f) matrices.mulPose(Axis.ZP.rotationDegrees(FP_L_RZ));
                matrices.scale(FP_L_S, FP_L_S, FP_L_S);
            }
            case THIRD_PERSON_RIGHT_HAND -> {
                matrices.translate(TP_R_TX, TP_R_TY, TP_R_TZ);
                if (TP_R_RX != 0f) matrices.mulPose(Axis.XP.rotationDegrees(TP_R_RX));
                matrices.mulPose(Axis.YP.rotationDegrees(TP_R_RY));
                if (TP_R_RZ != 0f) matrices.mulPose(Axis.ZP.rotationDegrees(TP_R_RZ));
                matrices.scale(TP_R_S, TP_R_S, TP_R_S);
            }
            case THIRD_PERSON_LEFT_HAND -> {
                matrices.translate(TP_L_TX, TP_L_TY, TP_L_TZ);
                if (TP_L_RX != 0f) matrices.mulPose(Axis.XP.rotationDegrees(TP_L_RX));
                matrices.mulPose(Axis.YP.rotationDegrees(TP_L_RY));
                if (TP_L_RZ != 0f) matrices.mulPose(Axis.ZP.rotationDegrees(TP_L_RZ));
                matrices.scale(TP_L_S, TP_L_S, TP_L_S);
            }
            case GUI -> {
                matrices.translate(GUI_TX, GUI_TY, GUI_TZ);
                if (GUI_RX != 0f) matrices.mulPose(Axis.XP.rotationDegrees(GUI_RX));
                if (GUI_RY != 0f) matrices.mulPose(Axis.YP.rotationDegrees(GUI_RY));
                if (GUI_RZ != 0f) matrices.mulPose(Axis.ZP.rotationDegrees(GUI_RZ));
                matrices.scale(GUI_S, GUI_S, GUI_S);
            }
            case GROUND -> {
                // Translation is skipped only when all three offsets are zero, which has no
                // visible effect.
                if (GROUND_TX != 0f || GROUND_TY != 0f || GROUND_TZ != 0f) matrices.translate(GROUND_TX, GROUND_TY, GROUND_TZ);
                if (GROUND_RX != 0f) matrices.mulPose(Axis.XP.rotationDegrees(GROUND_RX));
                if (GROUND_RY != 0f) matrices.mulPose(Axis.YP.rotationDegrees(GROUND_RY));
                if (GROUND_RZ != 0f) matrices.mulPose(Axis.ZP.rotationDegrees(GROUND_RZ));
                matrices.scale(GROUND_S, GROUND_S, GROUND_S);
            }
            case FIXED -> {
                // Only translate if any offset is non-zero
                if (FIXED_TX != 0f || FIXED_TY != 0f || FIXED_TZ != 0f) matrices.translate(FIXED_TX, FIXED_TY, FIXED_TZ);
                if (FIXED_RX != 0f) matrices.mulPose(Axis.XP.rotationDegrees(FIXED_RX));
                if (FIXED_RY != 0f) matrices.mulPose(Axis.YP.rotationDegrees(FIXED_RY));
                if (FIXED_RZ != 0f) matrices.mulPose(Axis.ZP.rotationDegrees(FIXED_RZ));
                matrices.scale(FIXED_S, FIXED_S, FIXED_S);
            }
            // Any context not listed, such as HEAD or NONE, leaves the pose exactly as the body
            // transform left it.
            default -> {
                // Other contexts: no tweaks applied
            }
        }
    }

    public ZaldaTecISTER() {
        // Reads the client's block entity dispatcher and entity model set, so the client instance
        // must already exist when this is constructed.
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
    }

    private void ensureModels() {
        // Runs on every render call, so the lookups repeat every frame rather than being cached.
        ModelManager mm = Minecraft.getInstance().getModelManager();
        // Primary (non-inventory) variants
        ModelResourceLocation bodyStandalone = new ModelResourceLocation(ResourceLocation.fromNamespaceAndPath("zaldatec", "item/wrench_body"), "standalone");
        ModelResourceLocation gearStandalone = new ModelResourceLocation(ResourceLocation.fromNamespaceAndPath("zaldatec", "item/wrench_gear"), "standalone");
        // Fallback variants (in case resources aren't under non-inventory path)
        ModelResourceLocation bodyInventory = new ModelResourceLocation(ResourceLocation.fromNamespaceAndPath("zaldatec", "item/wrench_body"), "inventory");
        ModelResourceLocation gearInventory = new ModelResourceLocation(ResourceLocation.fromNamespaceAndPath("zaldatec", "item/wrench_gear"), "inventory");

        body = mm.getModel(bodyStandalone);
        gear = mm.getModel(gearStandalone);

        // If missing, try inventory variants; prefer non-inventory if present
        BakedModel missing = mm.getMissingModel();
        if (body == missing) {
            LOG.debug("[DEBUG_LOG] Wrench body model missing for {} — trying inventory variant fallback {}", bodyStandalone, bodyInventory);
            body = mm.getModel(bodyInventory);
        }
        if (gear == missing) {
            LOG.debug("[DEBUG_LOG] Wrench gear model missing for {} — trying inventory variant fallback {}", gearStandalone, gearInventory);
            gear = mm.getModel(gearInventory);
        }

        // Log if still missing after fallback
        if (body == missing) LOG.debug("[DEBUG_LOG] Wrench body model still missing after fallback.");
        if (gear == missing) LOG.debug("[DEBUG_LOG] Wrench gear model still missing after fallback.");
    }

    /**
     * Asks the model which render types it needs for this stack and emits the model's quads once
     * into a buffer for each type. When the stack has foil, the buffer comes wrapped with the
     * glint.
     */
    private void renderModelWithOwnTypes(BakedModel model, ItemStack stack, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
        for (RenderType rt : model.getRenderTypes(stack, true)) {
            VertexConsumer vc = ItemRenderer.getFoilBuffer(vertexConsumers, rt, true, stack.hasFoil());
            itemRenderer.renderModelLists(model, stack, light, overlay, matrices, vc);
        }
    }

    private static float smoothGearAngleDegrees() {
        // Spin based on elapsed wall-clock time rather than ticks
        double elapsedSeconds = (System.nanoTime() - GEAR_ANIMATION_START_NANOS) / NANOS_PER_SECOND;
        // Example: after 10 seconds, 10 × 40 = 400 degrees, and 400 % 360 leaves 40; the result
        // stays in [0, 360) because elapsed time is never negative.
        return (float) ((elapsedSeconds * GEAR_DEGREES_PER_SECOND) % 360.0);
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext context, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay) {
        // Logs at debug level on every frame for every rendered stack.
        LOG.debug("[DEBUG_LOG] ZaldaTecISTER.renderByItem invoked, context={} stack={}", context, stack.getItem());
        ensureModels();

        // Apply body model transform first (from zaldatec:item/wrench_body json)
        try {
            ItemTransforms transforms = body.getTransforms();
            ItemTransform t = transforms.getTransform(context);
            // Left-hand contexts pass true to apply so that the JSON transform is mirrored for
            // that hand.
            boolean leftHand = (context == ItemDisplayContext.FIRST_PERSON_LEFT_HAND) || (context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND);
            if (!t.equals(ItemTransform.NO_TRANSFORM)) {
                // Mirrors the transform for left hand contexts
                t.apply(leftHand, matrices);
                LOG.debug("[DEBUG_LOG] Applied Goldstein Wrench body transform for context={} leftHand={}", context, leftHand);
            } else {
                LOG.debug("[DEBUG_LOG] No specific transform found on body model for context={}, leaving default pose", context);
            }
        } catch (Throwable t) {
            LOG.debug("[DEBUG_LOG] Could not apply body model transform, proceeding with default pose: {}", t.toString());
        }

        // Apply per-context position/rotation/scale tweaks
        applyPositionTweaks(context, matrices);

        // 1) Render base body model
        matrices.pushPose();
        renderModelWithOwnTypes(body, stack, matrices, vertexConsumers, light, overlay);
        matrices.popPose();

        // 2) Render gear with time-based spin
        matrices.pushPose();
        float angleDeg = smoothGearAngleDegrees();
        // Gear pivot in model space
        double pivotX = 9.0 / 16.0;
        double pivotY = 7.0 / 16.0;
        double pivotZ = 0.5;
        // Nudge slightly along +Y to avoid z-fighting with the body
        matrices.translate(0.0, 0.001, 0.0);
        // Move origin to pivot, rotate about Y, then move back
        matrices.translate(pivotX, pivotY, pivotZ);
        matrices.mulPose(Axis.YP.rotationDegrees(angleDeg));
        matrices.translate(-pivotX, -pivotY, -pivotZ);

        // Drawn with the same stack, light and overlay as the body, so glint and lighting match.
        renderModelWithOwnTypes(gear, stack, matrices, vertexConsumers, light, overlay);
        matrices.popPose();
    }
}
