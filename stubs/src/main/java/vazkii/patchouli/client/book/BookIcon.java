// Stand-in for Patchouli's BookIcon: an item drawn as an icon.
package vazkii.patchouli.client.book;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Only item icons here; Patchouli also draws texture icons.
 */
public record BookIcon(ItemStack stack) {
  public static BookIcon from(String itemId) {
    return new BookIcon(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(itemId))));
  }

  public void render(GuiGraphics graphics, int x, int y) { graphics.renderItem(stack, x, y); }
}
