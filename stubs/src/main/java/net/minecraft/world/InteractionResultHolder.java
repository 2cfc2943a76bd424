// Stand-in for Minecraft's InteractionResultHolder: a result with the object it concerns.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult getResult, T getObject) {
  public static <T> InteractionResultHolder<T> pass(T object) {
    return new InteractionResultHolder<>(InteractionResult.PASS, object);
  }

  /** SUCCESS on the client, CONSUME on the server. */
  public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean isClientSide) {
    return new InteractionResultHolder<>(isClientSide ? InteractionResult.SUCCESS : InteractionResult.CONSUME, object);
  }
}
