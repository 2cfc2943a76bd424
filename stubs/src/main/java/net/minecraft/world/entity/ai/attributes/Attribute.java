// Stand-in for Minecraft's Attribute: a name and a default base value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String descriptionId, double defaultValue) {}
