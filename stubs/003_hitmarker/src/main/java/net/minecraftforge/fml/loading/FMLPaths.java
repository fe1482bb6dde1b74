// Stand-in for Forge 1.20.1's FMLPaths.
package net.minecraftforge.fml.loading;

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
