package com.ixrorel.inventory_profiles;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.client.main.Main;

/**
 * The stand-in game with the mod in this JVM (its folder is target/game), for tests that look into
 * the game or change it between lines. It starts once, with the first lines played.
 */
public final class GameInProcess {
    private static boolean started;

    private GameInProcess() {}

    public static String play(String... lines) throws Exception {
        if (!started) {
            Main.start();
            started = true;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(output, true));
        try {
            for (String line : lines) {
                Main.run(line);
            }
        } finally {
            System.setOut(console);
        }
        return output.toString();
    }
}
