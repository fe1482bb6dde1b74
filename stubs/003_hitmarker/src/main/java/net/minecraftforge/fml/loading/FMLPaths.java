// Stand-in for Forge 1.20.1's FMLPaths.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

import host.Host;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Host.configDir();
    }
}
