// Stand-in for Minecraft 1.20.1's Entity (SRG names).
package net.minecraft.world.entity;

public class Entity {
    public boolean removed;

    /** isRemoved */
    public boolean m_213877_() {
        return removed;
    }
}
