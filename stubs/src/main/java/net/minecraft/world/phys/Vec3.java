// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.Direction;

public final class Vec3 {
  public static final Vec3 ZERO = new Vec3(0, 0, 0);
  public final double x;
  public final double y;
  public final double z;

  public Vec3(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }

  public Vec3 subtract(Vec3 other) { return new Vec3(x - other.x, y - other.y, z - other.z); }

  public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }

  public double length() { return Math.sqrt(x * x + y * y + z * z); }

  /** The unit vector, or zero for a vector shorter than 1.0E-5. */
  public Vec3 normalize() {
    double length = length();
    return length < 1.0E-5 ? ZERO : scale(1.0 / length);
  }

  public double distanceToSqr(Vec3 other) {
    Vec3 d = subtract(other);
    return d.x * d.x + d.y * d.y + d.z * d.z;
  }

  public Vec3 with(Direction.Axis axis, double value) {
    return switch (axis) {
      case X -> new Vec3(value, y, z);
      case Y -> new Vec3(x, value, z);
      case Z -> new Vec3(x, y, value);
    };
  }

  @Override
  public boolean equals(Object o) {
    // Uses ==, so 0.0 equals -0.0 and a NaN part never matches, unlike Minecraft's Vec3, which
    // compares each part with Double.compare.
    return o instanceof Vec3 v && v.x == x && v.y == y && v.z == z;
  }

  @Override
  public int hashCode() { return Double.hashCode(x) * 31 * 31 + Double.hashCode(y) * 31 + Double.hashCode(z); }

  @Override
  public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
