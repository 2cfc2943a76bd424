// Stand-in for Minecraft's DataComponentPatch: only its builder, which writes into a component map.
package net.minecraft.core.component;

public final class DataComponentPatch {
  private DataComponentPatch() {}

  public static final class Builder {
    private final DataComponentMap target;

    public Builder(DataComponentMap target) { this.target = target; }

    public <T> Builder set(DataComponentType<T> type, T value) {
      target.set(type, value);
      return this;
    }
  }
}
