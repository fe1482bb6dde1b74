// Stand-in for Minecraft's LivingEntity (Mojang names).
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    private float health = 20.0F;

    public float getHealth() {
        return health;
    }

    /**
     * Health is stored as given; Minecraft clamps it to 0..max health.
     */
    public void setHealth(float health) {
        this.health = health;
    }
}
