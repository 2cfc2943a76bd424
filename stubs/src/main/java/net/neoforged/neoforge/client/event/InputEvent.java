// Stand-in for NeoForge's input events.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class InputEvent extends Event {
  /** The attack, use or pick key was pressed. */
  public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
    /**
     * Attack and pick both read as not-use here, unlike NeoForge's isAttack and isPickBlock.
     */
    private final boolean useItem;
    private final InteractionHand hand;

    public InteractionKeyMappingTriggered(boolean useItem, InteractionHand hand) {
      this.useItem = useItem;
      this.hand = hand;
    }

    public boolean isUseItem() { return useItem; }

    public InteractionHand getHand() { return hand; }
  }
}
