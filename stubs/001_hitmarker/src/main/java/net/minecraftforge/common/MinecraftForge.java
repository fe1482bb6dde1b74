// Stand-in for Forge 1.7.10's MinecraftForge: its event bus is the host's dispatcher.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import host.Bus;

public class MinecraftForge {
    public static final Bus EVENT_BUS = new Bus(SubscribeEvent.class);
}
