// Stand-in for Minecraft 1.20.1's LivingEntity (SRG names).
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    private float health = 20.0F;

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /**
     * Health is stored as given; Minecraft clamps it to 0..max health.
     */
    public void setHealth(float health) {
        this.health = health;
    }
}
