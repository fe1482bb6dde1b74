// Stand-in for Minecraft 1.7.10's EntityLivingBase (SRG names).
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
    private float health = 20.0F;

    /** getHealth */
    public float func_110143_aJ() {
        return health;
    }

    /**
     * Health is stored as given; Minecraft clamps it to 0..max health.
     */
    public void setHealth(float health) {
        this.health = health;
    }
}
