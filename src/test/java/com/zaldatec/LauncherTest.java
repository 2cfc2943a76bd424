/*
 * Checks that running the jar directly prints a one-line install hint. System.out is swapped for a
 * buffer and restored in finally, even if main throws.
 */
package com.zaldatec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class LauncherTest {
  @Test
  void mainPrintsTheInstallHint() {
    PrintStream original = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    try {
      Launcher.main(new String[0]);
    } finally {
      System.setOut(original);
    }
    assertEquals("Goldstein Wrench is a NeoForge mod. Install this jar in a Minecraft 1.21.1 NeoForge mods folder.",
        out.toString().strip());
  }
}
