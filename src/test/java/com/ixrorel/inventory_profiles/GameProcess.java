package com.ixrorel.inventory_profiles;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Runs the stand-in game with the mod as the README's start does: typed lines in, what it prints
 * out. Each game gets its own folder under target/, where it keeps config/inventory_profiles.json.
 */
public final class GameProcess {
    private GameProcess() {}

    public static Path newGameDir() throws Exception {
        return Files.createTempDirectory(Files.createDirectories(Path.of("target", "games")), "game");
    }

    public static String play(Path gameDir, String... lines) throws Exception {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .directory(gameDir.toFile())
                .redirectErrorStream(true)
                .start();
        try (OutputStream input = game.getOutputStream()) {
            input.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        game.waitFor();
        return output;
    }

    public static Path profilesFile(Path gameDir) {
        return gameDir.resolve("config").resolve("inventory_profiles.json");
    }
}
