// Stand-in for Minecraft's Level (Mojang names).
package net.minecraft.world.level;

public class Level {
    /**
     * Always true here; Minecraft's returns the level's own side.
     */
    public boolean isClientSide() {
        return true;
    }
}
