/*
 * Reuses WrenchClientTest's smash setup to check that, with the optional mods absent, an attack
 * plays no animation.
 */
package com.zaldatec.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

class BetterCombatWithoutOptionalModsTest {
  @Test
  void noSlam() {
    WrenchClientTest.smashReady();
    assertEquals(List.of(), WrenchClientTest.attack());
  }
}
