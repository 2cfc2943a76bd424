// Stand-in for Minecraft's ItemTransform: a model's display rotation (degrees), translation and
// scale for one context; left hands mirror it.
package net.minecraft.client.renderer.block.model;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public record ItemTransform(Vector3f rotation, Vector3f translation, Vector3f scale) {
  public static final ItemTransform NO_TRANSFORM = new ItemTransform(new Vector3f(), new Vector3f(), new Vector3f(1, 1, 1));

  public void apply(boolean leftHand, PoseStack pose) {
    if (this == NO_TRANSFORM) return;
    float mirror = leftHand ? -1.0F : 1.0F;
    pose.translate(mirror * translation.x(), translation.y(), translation.z());
    pose.mulPose(new Quaternionf().rotationXYZ((float) Math.toRadians(rotation.x()),
        (float) Math.toRadians(mirror * rotation.y()), (float) Math.toRadians(mirror * rotation.z())));
    pose.scale(scale.x(), scale.y(), scale.z());
  }
}
