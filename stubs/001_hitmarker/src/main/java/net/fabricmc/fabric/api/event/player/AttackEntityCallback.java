// Stand-in for Fabric API's AttackEntityCallback.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface AttackEntityCallback {
    Event<AttackEntityCallback> EVENT = new Event<>();

    /**
     * Hand and hit result are Object here; Fabric types them as InteractionHand and
     * EntityHitResult.
     */
    InteractionResult interact(Player player, Level world, Object hand, Entity entity, Object hitResult);
}
