// Stand-in for Forge 1.7.10's FMLCommonHandler: a client, whose FML bus is the host's dispatcher.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import host.Bus;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private final Bus bus = new Bus(SubscribeEvent.class);

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        // Always CLIENT here, unlike FML.
        return Side.CLIENT;
    }

    public Bus bus() {
        return bus;
    }
}
