// Stand-in for the Minecraft client: the player, game mode, hit result and screen, and the renderers
// and model manager that the host fills.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  private final ModelManager modelManager = new ModelManager();
  private final ItemRenderer itemRenderer = new ItemRenderer(modelManager);
  private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
  private final EntityModelSet entityModels = new EntityModelSet();
  public final Font font = new Font();
  public Screen screen;
  public MultiPlayerGameMode gameMode;
  public LocalPlayer player;
  public HitResult hitResult;

  public static Minecraft getInstance() { return INSTANCE; }

  /** Opens the screen at the stand-in window's size, 427 by 240. */
  public void setScreen(Screen screen) {
    // A null screen stays null here, whereas Minecraft may open the title or death screen instead;
    // this stub also never calls removed on the screen it replaces.
    this.screen = screen;
    if (screen != null) screen.init(this, 427, 240);
  }

  public ModelManager getModelManager() { return modelManager; }

  public ItemRenderer getItemRenderer() { return itemRenderer; }

  public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return blockEntityRenderDispatcher; }

  public EntityModelSet getEntityModels() { return entityModels; }
}
