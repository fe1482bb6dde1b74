// Stand-in for Forge 1.20.1's AttackEntityEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;

/**
 * getEntity returns Entity here; Forge's returns Player.
 */
public class AttackEntityEvent {
    private final Entity player, target;

    public AttackEntityEvent(Entity player, Entity target) {
        this.player = player;
        this.target = target;
    }

    public Entity getEntity() {
        return player;
    }

    public Entity getTarget() {
        return target;
    }
}
