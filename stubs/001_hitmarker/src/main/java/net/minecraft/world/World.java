// Stand-in for Minecraft 1.7.10's World (SRG names).
package net.minecraft.world;

public class World {
    /** isRemote */
    public boolean field_72995_K = true;
}
