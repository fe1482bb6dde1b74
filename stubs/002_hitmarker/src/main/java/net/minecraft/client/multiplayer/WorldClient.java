// Stand-in for Minecraft 1.12.2's client world.
package net.minecraft.client.multiplayer;

public class WorldClient {
    public final boolean isRemote = true;
}
