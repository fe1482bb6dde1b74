/*
 * Sets up the mod on construction. It loads the config from hitmarker.cfg in the Forge config
 * directory and registers the hit and kill sound events through a deferred register on the mod
 * bus. It also adds an overlay, drawn above the crosshair, that renders the shared client CORE.
 */
package dev.cynetor.hitmarker;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("hitmarker")
public class HitmarkerForge {

    public static final String MODID = "hitmarker";

    /**
     * Built during class initialisation, so it already exists when the constructor calls load.
     */
    public static final HitmarkerConfig CONFIG = new HitmarkerConfig(
            FMLPaths.CONFIGDIR.get().resolve(MODID + ".cfg").toFile());

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);

    /**
     * get() is valid only after SOUNDS has been attached to the mod bus and registration has run.
     */
    public static final RegistryObject<SoundEvent> HIT = SOUNDS.register("hit",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "hit")));
    public static final RegistryObject<SoundEvent> KILL = SOUNDS.register("kill",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "kill")));

    public HitmarkerForge() {
        CONFIG.load();
        // Without this, HIT and KILL would never be registered and the play calls would fail.
        SOUNDS.register(FMLJavaModLoadingContext.get().getModEventBus());
        // Overlay registration; gameplay events live in HitmarkerClientEvents.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onRegisterOverlays);
    }

    private void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        // The lambda ignores gui, partialTick and the screen size, because the renderer reads the
        // window itself.
        event.registerAbove(VanillaGuiOverlay.CROSSHAIR.id(), "hitmarker",
                (gui, graphics, partialTick, screenWidth, screenHeight) ->
                        HitmarkerRender.render(graphics, HitmarkerClientEvents.CORE));
    }
}
