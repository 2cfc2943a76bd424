// Stand-in for Patchouli's client ticker: the time since the last frame, in ticks.
package vazkii.patchouli.client.base;

public final class ClientTicker {
  public static float delta;

  private ClientTicker() {}
}
