// Stand-in for Forge 1.7.10's FMLPreInitializationEvent.
package cpw.mods.fml.common.event;

import java.io.File;

import host.Host;

public class FMLPreInitializationEvent {

    public File getModConfigurationDirectory() {
        return Host.configDir().toFile();
    }
}
