// Stand-in for Forge 1.20.1's MinecraftForge: the game bus is the host's dispatcher.
package net.minecraftforge.common;

import host.Bus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final Bus EVENT_BUS = new Bus(SubscribeEvent.class);
}
