package com.zaldatec;

/**
 * Standalone entry point; it does not boot Minecraft and only prints an installation hint.
 */
public final class Launcher {

    private Launcher() {
    }

    /**
     * args is ignored; the hint is the only output.
     */
    public static void main(String[] args) {
        System.out.println("Goldstein Wrench is a NeoForge mod. Install this jar in a Minecraft 1.21.1 NeoForge mods folder.");
    }
}
