// Stand-in for NeoForge's FMLPaths.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    /** config/ under the folder the game runs in. */
    CONFIGDIR;

    public Path get() {
        Path dir = Path.of("config").toAbsolutePath();
        dir.toFile().mkdirs();
        return dir;
    }
}
