// Stand-in for Create's factory panel: where it is.
package com.simibubi.create.content.logistics.factoryBoard;

public class FactoryPanelBehaviour {
  private final FactoryPanelPosition position;

  public FactoryPanelBehaviour(FactoryPanelPosition position) { this.position = position; }

  public FactoryPanelPosition getPanelPosition() { return position; }
}
