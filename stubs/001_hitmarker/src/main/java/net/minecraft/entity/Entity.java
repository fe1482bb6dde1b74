// Stand-in for Minecraft 1.7.10's Entity (SRG names).
package net.minecraft.entity;

public class Entity {
    /** isDead */
    public boolean field_70128_L;
}
