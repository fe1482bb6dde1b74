// Stand-in for Minecraft 1.12.2's EntityLivingBase.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
    private float health = 20.0F;

    public float getHealth() {
        return health;
    }

    /**
     * Unclamped, unlike Minecraft's.
     */
    public void setHealth(float health) {
        this.health = health;
    }
}
