/*
 * Client-side hooks that feed the local player's attacks into the shared HitmarkerCore and play UI
 * sounds for them. onAttack records each hit, and every client tick asks the core, through PROBE's
 * health and removed checks, which targets now count as kills. The same CORE instance is drawn by
 * the overlay registered in HitmarkerNeo.
 */
package dev.cynetor.hitmarker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

@EventBusSubscriber(modid = HitmarkerNeo.MODID, value = Dist.CLIENT)
public final class HitmarkerClientEvents {
  public static final HitmarkerCore CORE = new HitmarkerCore();
  // Non-living targets report 1 health so they never count as killed by health alone.
  private static final HitmarkerCore.Probe PROBE = new HitmarkerCore.Probe() {
    @Override
    public int health(Object value) {
      // Health is rounded up to an int, so a target left with under one health reads as alive.
      return value instanceof LivingEntity living ? (int) Math.ceil(living.getHealth()) : 1;
    }

    @Override
    public boolean removed(Object value) {
      // Non-entity values always read as not removed.
      return value instanceof Entity entity && entity.isRemoved();
    }
  };

  private HitmarkerClientEvents() {}

  @SubscribeEvent
  public static void onAttack(AttackEntityEvent event) {
    Minecraft mc = Minecraft.getInstance();
    // Skips attacks when no world or player is loaded, or when the level is not client-side.
    if (mc.level == null || mc.player == null || !mc.level.isClientSide()) {
      return;
    }
    // Only attacks made by this client's own player are tracked; attacks by other players are
    // ignored.
    if (event.getEntity() != mc.player || event.getTarget() == null) {
      return;
    }
    CORE.hit(event.getTarget());
    if (HitmarkerNeo.CONFIG.sound) {
      play(false);
    }
  }

  @SubscribeEvent
  public static void onClientTick(ClientTickEvent.Post event) {
    // Runs on every tick, before the level check, so it also runs while no world is loaded.
    HitmarkerNeo.CONFIG.tickReload();
    Minecraft mc = Minecraft.getInstance();
    if (mc.level == null) {
      // With no level loaded, the core is cleared so targets from a left world are not checked
      // later.
      CORE.clear();
      return;
    }
    // One kill sound per returned item, so two kills found in the same tick give two sounds.
    for (Object ignored : CORE.checkKills(PROBE)) {
      if (HitmarkerNeo.CONFIG.sound) {
        play(true);
      }
    }
  }

  static void play(boolean kill) {
    // forUI takes pitch then volume, so this plays at pitch 1.0 and volume 0.6.
    Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(kill ? HitmarkerNeo.KILL.get() : HitmarkerNeo.HIT.get(), 1.0F, 0.6F));
  }
}
