// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** config/ under the folder the game runs in. */
    public Path getConfigDir() {
        Path dir = Path.of("config").toAbsolutePath();
        dir.toFile().mkdirs();
        return dir;
    }
}
