// Stand-in for Minecraft 1.12.2's client (MCP names).
package net.minecraft.client;

import host.Host;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public WorldClient world;
    public EntityPlayerSP player;
    public int displayWidth = Host.WIDTH, displayHeight = Host.HEIGHT;

    public static Minecraft getMinecraft() {
        return INSTANCE;
    }
}
