// Stand-in for Mojang's VertexMultiConsumer: one consumer that feeds two.
package com.mojang.blaze3d.vertex;

public final class VertexMultiConsumer {
  private VertexMultiConsumer() {}

  public static VertexConsumer create(VertexConsumer first, VertexConsumer second) { return new Double(first, second); }

  public record Double(VertexConsumer first, VertexConsumer second) implements VertexConsumer {}
}
