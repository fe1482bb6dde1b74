// Stand-in for Forge 1.12.2's AttackEntityEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;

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
