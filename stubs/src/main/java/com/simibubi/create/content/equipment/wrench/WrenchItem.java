// Stand-in for Create's wrench item; the mod's mixin adds the falling smash and the enchantment rules.
package com.simibubi.create.content.equipment.wrench;

import net.minecraft.world.item.Item;

public class WrenchItem extends Item {
  public WrenchItem(Properties properties) { super(properties); }
}
