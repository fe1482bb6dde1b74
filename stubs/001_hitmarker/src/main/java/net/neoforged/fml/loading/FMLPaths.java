// Stand-in for NeoForge's FMLPaths.
package net.neoforged.fml.loading;

import java.nio.file.Path;

import host.Host;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Host.configDir();
    }
}
