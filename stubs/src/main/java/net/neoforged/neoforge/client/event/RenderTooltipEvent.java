// Stand-in for NeoForge's tooltip rendering events.
package net.neoforged.neoforge.client.event;

import com.mojang.datafixers.util.Either;
import java.util.List;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public abstract class RenderTooltipEvent extends Event {
  private final ItemStack itemStack;

  protected RenderTooltipEvent(ItemStack itemStack) { this.itemStack = itemStack; }

  public ItemStack getItemStack() { return itemStack; }

  /** The elements of a tooltip about to be drawn, open to change. */
  public static class GatherComponents extends RenderTooltipEvent {
    /**
     * Unlike NeoForge's event, this one cannot be cancelled and has no maximum width.
     */
    private final List<Either<FormattedText, TooltipComponent>> tooltipElements;

    public GatherComponents(ItemStack itemStack, List<Either<FormattedText, TooltipComponent>> tooltipElements) {
      super(itemStack);
      this.tooltipElements = tooltipElements;
    }

    public List<Either<FormattedText, TooltipComponent>> getTooltipElements() { return tooltipElements; }
  }
}
