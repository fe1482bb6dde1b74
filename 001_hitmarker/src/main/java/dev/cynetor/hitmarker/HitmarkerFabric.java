/*
 * Connects the shared hit and kill tracker to Fabric and Minecraft. Common init loads the config
 * and registers the two sound events. Client init attaches a HUD element after the crosshair that
 * draws from CORE, and sends the local player's melee attacks to CORE.hit. At the end of each
 * client tick it reloads config, clears the tracker when no level is loaded, and polls
 * CORE.checkKills with a probe that reads entity health and removal. CONFIG, CORE and the two
 * sound fields are static and shared by every callback.
 */
package dev.cynetor.hitmarker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class HitmarkerFabric implements ModInitializer, ClientModInitializer {

    public static final String MODID = "hitmarker";
    public static final HitmarkerConfig CONFIG = new FabricConfig();
    public static final HitmarkerCore CORE = new HitmarkerCore();
    /**
     * Stay null until onInitialize registers them, so play() relies on common init having run
     * first.
     */
    public static SoundEvent HIT, KILL;

    /** Config stored in the Fabric config directory. */
    private static final class FabricConfig extends HitmarkerConfig {
        FabricConfig() {
            super(FabricLoader.getInstance()
                    .getConfigDir().resolve("hitmarker.cfg").toFile());
        }
    }

    @Override
    public void onInitialize() {
        // Loaded before any client callback reads CONFIG.sound.
        CONFIG.load();
        HIT = registerSound("hit");
        KILL = registerSound("kill");
    }

    /** Registers a variable-range sound event under the mod namespace. */
    private static SoundEvent registerSound(String path) {
        Identifier id = Identifier.fromNamespaceAndPath(MODID, path);
        // The same identifier serves as the registry key and as the sound's location.
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    @Override
    public void onInitializeClient() {
        // HUD overlay after the crosshair.
        HudElementRegistry.attachElementAfter(VanillaHudElements.CROSSHAIR,
                Identifier.fromNamespaceAndPath(MODID, "hitmarker"),
                (gfx, delta) -> HitmarkerRender263.render(gfx, CORE));

        // HIT: melee attack by the local player.
        AttackEntityCallback.EVENT.register((player, world, hand, target, hit) -> {
            Minecraft mc = Minecraft.getInstance();
            // Only the client-side attack by this client's own player counts, so server-side calls
            // and other players' attacks start no marker.
            if (world.isClientSide() && player == mc.player) {
                // Restarts hit timing, cancels any kill tint and adds the target to the pending
                // kill checks.
                CORE.hit(target);
                if (CONFIG.sound)
                    play(false);
            }
            // PASS lets the attack go on as if no callback had run.
            return InteractionResult.PASS;
        });

        // KILL: per-tick check of pending targets (needs the instance still loaded).
        final HitmarkerCore.Probe probe = new HitmarkerCore.Probe() {
            @Override
            public int health(Object e) {
                // Non-living targets report health 1, so only their removal can mark them killed.
                // Health is rounded up, so only 0 HP or less counts as dead.
                return e instanceof LivingEntity l ? (int) Math.ceil(l.getHealth()) : 1;
            }

            @Override
            public boolean removed(Object e) {
                // An object that is not an Entity never reports removed and has health 1, so it is
                // never marked killed and simply expires from pending.
                return e instanceof Entity en && en.isRemoved();
            }
        };
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            CONFIG.tickReload();
            // With no level loaded, pending targets from the old world are dropped and the marker
            // is reset.
            if (mc.level == null) {
                CORE.clear();
                return;
            }
            // One kill sound per target found dead, so two targets dying in the same tick play two
            // sounds.
            for (Object ignored : CORE.checkKills(probe)) {
                if (CONFIG.sound)
                    play(true);
            }
        });
    }

    /**
     * Plays as a UI sound rather than one placed in the world.
     */
    static void play(boolean kill) {
        Minecraft.getInstance().getSoundManager().play(
                SimpleSoundInstance.forUI(kill ? KILL : HIT, 1f, 0.6f));
    }
}
