// Stand-in for Fabric Loader's FabricLoader: where the game keeps its files.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** GAMEDIR/config: GAMEDIR is the working directory, or the one the system property gameDir names. */
    public Path getConfigDir() {
        return Path.of(System.getProperty("gameDir", "")).toAbsolutePath().resolve("config");
    }
}
