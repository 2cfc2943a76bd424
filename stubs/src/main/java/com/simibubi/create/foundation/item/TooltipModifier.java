// Stand-in for Create's TooltipModifier and its registry by item.
package com.simibubi.create.foundation.item;

import net.createmod.catnip.registry.SimpleRegistry;
import net.minecraft.world.item.Item;

public interface TooltipModifier {
  SimpleRegistry<Item, TooltipModifier> REGISTRY = new SimpleRegistry<>();
}
