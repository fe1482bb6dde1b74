// Stand-in for Forge 1.20.1's FMLJavaModLoadingContext: the mod bus is the host's dispatcher.
package net.minecraftforge.fml.javafmlmod;

import host.Bus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();

    private final Bus modEventBus = new Bus(SubscribeEvent.class);

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    public Bus getModEventBus() {
        return modEventBus;
    }
}
