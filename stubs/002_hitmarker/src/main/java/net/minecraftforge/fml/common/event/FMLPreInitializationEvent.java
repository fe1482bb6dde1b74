// Stand-in for Forge 1.12.2's FMLPreInitializationEvent.
package net.minecraftforge.fml.common.event;

import java.io.File;

import host.Host;

public class FMLPreInitializationEvent {

    public File getModConfigurationDirectory() {
        return Host.configDir().toFile();
    }
}
