// Stand-in for Forge 1.12.2's MinecraftForge: its event bus is the host's dispatcher.
package net.minecraftforge.common;

import host.Bus;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class MinecraftForge {
    public static final Bus EVENT_BUS = new Bus(SubscribeEvent.class);
}
