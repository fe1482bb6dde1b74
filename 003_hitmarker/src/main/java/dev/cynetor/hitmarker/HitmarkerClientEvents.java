/*
 * Connects Forge client events to the shared HitmarkerCore. When the local player attacks, the
 * core records a hit on the target and the hit sound may play. At the end of each client tick the
 * config reload is polled and the core is asked for kills through PROBE, with one kill sound per
 * kill. When no world is loaded, the core is cleared instead.
 */
package dev.cynetor.hitmarker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Client-only gameplay events. All state/logic is delegated to {@link #CORE}; this only bridges Forge hooks. */
@Mod.EventBusSubscriber(modid = HitmarkerForge.MODID, value = Dist.CLIENT)
public final class HitmarkerClientEvents {

    public static final HitmarkerCore CORE = new HitmarkerCore();

    /**
     * Anything that is not a LivingEntity reports health 1. Living health is rounded up, so 0.3
     * becomes 1.
     */
    private static final HitmarkerCore.Probe PROBE = new HitmarkerCore.Probe() {
        @Override public int health(Object entity) {
            return entity instanceof LivingEntity le ? (int) Math.ceil(le.m_21223_()) : 1;
        }

        @Override public boolean removed(Object entity) {
            return entity instanceof Entity e && e.m_213877_();
        }
    };

    private HitmarkerClientEvents() {}

    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // This proceeds only when the client world and player exist and the world's m_5776_ check
        // passes.
        if (mc.f_91073_ == null || mc.f_91074_ == null || !mc.f_91073_.m_5776_()) return;
        // Attacks by any entity other than the local player are ignored.
        if (event.getEntity() != mc.f_91074_ || event.getTarget() == null) return;
        CORE.hit(event.getTarget());
        if (HitmarkerForge.CONFIG.sound) play(false);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires in both START and END phases, so filtering on END handles each
        // tick once.
        if (event.phase != TickEvent.Phase.END) return;
        HitmarkerForge.CONFIG.tickReload();
        Minecraft mc = Minecraft.m_91087_();
        // Core state is dropped while no world is loaded.
        if (mc.f_91073_ == null) {
            CORE.clear();
            return;
        }
        // Each returned entry triggers its own kill sound, so three kills in one tick play three
        // sounds.
        for (Object killed : CORE.checkKills(PROBE)) {
            if (HitmarkerForge.CONFIG.sound) play(true);
        }
    }

    /**
     * KILL or HIT is chosen by the flag; 1.0F and 0.6F are passed as the two float arguments.
     */
    static void play(boolean kill) {
        Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance
                .m_119755_(kill ? HitmarkerForge.KILL.get() : HitmarkerForge.HIT.get(), 1.0F, 0.6F));
    }
}
