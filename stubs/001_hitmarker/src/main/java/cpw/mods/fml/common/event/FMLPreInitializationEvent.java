// Stand-in for Forge 1.7.10's FMLPreInitializationEvent.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {

    /** The loader's config folder: config/ under the folder the game runs in. */
    public File getModConfigurationDirectory() {
        File dir = new File("config");
        dir.mkdirs();
        return dir;
    }
}
