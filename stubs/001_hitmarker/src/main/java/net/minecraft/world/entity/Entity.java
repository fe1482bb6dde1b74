// Stand-in for Minecraft's Entity (Mojang names).
package net.minecraft.world.entity;

public class Entity {
    public boolean removed;

    public boolean isRemoved() {
        return removed;
    }
}
