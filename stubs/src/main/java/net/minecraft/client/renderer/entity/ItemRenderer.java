// Stand-in for Minecraft's ItemRenderer: keeps each model it draws with the pose it got and the buffer;
// a builtin/entity model goes to the item's custom renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexMultiConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import org.joml.Matrix4f;

public class ItemRenderer {
  private final ModelManager modelManager;
  public final List<Draw> draws = new ArrayList<>();

  public ItemRenderer(ModelManager modelManager) { this.modelManager = modelManager; }

  /** The glint layer over the base buffer when the stack has foil. */
  public static VertexConsumer getFoilBuffer(MultiBufferSource buffers, RenderType type, boolean isItem, boolean glint) {
    VertexConsumer base = buffers.getBuffer(type);
    // Ignores isItem, which Minecraft uses to choose between the item and entity glint layers.
    return glint ? VertexMultiConsumer.create(buffers.getBuffer(RenderType.glint()), base) : base;
  }

  public void renderModelLists(BakedModel model, ItemStack stack, int light, int overlay, PoseStack pose, VertexConsumer buffer) {
    draws.add(new Draw(model, new Matrix4f(pose.last().pose()), buffer));
  }

  /** The item's inventory model. */
  public BakedModel getModel(ItemStack stack, Level level, LivingEntity entity, int seed) {
    // Ignores model overrides, and the level, entity and seed that Minecraft resolves them with.
    return modelManager.getModel(new ModelResourceLocation(BuiltInRegistries.ITEM.getKey(stack.getItem()), "inventory"));
  }

  public void render(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light, int overlay, BakedModel model) {
    pose.pushPose();
    // Has no empty-stack check and no half-block centring translate, both of which Minecraft's
    // has.
    model.getTransforms().getTransform(context).apply(leftHand, pose);
    if (model.isCustomRenderer()) {
      IClientItemExtensions.of(stack).getCustomRenderer().renderByItem(stack, context, pose, buffers, light, overlay);
    } else {
      // Draws one cutout pass, where NeoForge draws once for each type from getRenderTypes.
      renderModelLists(model, stack, light, overlay, pose, getFoilBuffer(buffers, RenderType.cutout(), true, stack.hasFoil()));
    }
    pose.popPose();
  }

  public record Draw(BakedModel model, Matrix4f pose, VertexConsumer buffer) {}
}
