/*
 * Mod entry point that creates the shared config, registers the hit and kill sound events, and
 * places the hitmarker overlay above the vanilla crosshair. The constructor loads the config,
 * attaches the sound register to the mod bus, then listens for GUI layer registration.
 */
package dev.cynetor.hitmarker;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(HitmarkerNeo.MODID)
public class HitmarkerNeo {
  public static final String MODID = "hitmarker";
  /**
   * Id of the vanilla crosshair GUI layer, used as the anchor the overlay is placed above.
   */
  public static final ResourceLocation CROSSHAIR_LAYER = ResourceLocation.fromNamespaceAndPath("minecraft", "crosshair");
  public static final ResourceLocation LAYER_ID = ResourceLocation.fromNamespaceAndPath("hitmarker", "hitmarker");
  /**
   * Points at hitmarker.cfg in the game's config folder; load() is called in the constructor.
   */
  public static final HitmarkerConfig CONFIG = new HitmarkerConfig(FMLPaths.CONFIGDIR.get().resolve("hitmarker.cfg").toFile());
  public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, MODID);
  /**
   * The supplier runs when the sound registry fires, so HIT.get() works only after registration,
   * which play() depends on.
   */
  public static final DeferredHolder<SoundEvent, SoundEvent> HIT = SOUNDS.register("hit", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MODID, "hit")));
  public static final DeferredHolder<SoundEvent, SoundEvent> KILL = SOUNDS.register("kill", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MODID, "kill")));

  public HitmarkerNeo(IEventBus modEventBus, ModContainer container) {
    CONFIG.load();
    // Must be attached during construction, before registry events fire, or neither sound gets
    // registered.
    SOUNDS.register(modEventBus);
    modEventBus.addListener(this::onRegisterLayers);
  }

  private void onRegisterLayers(RegisterGuiLayersEvent event) {
    // The overlay draws from HitmarkerClientEvents.CORE and ignores deltaTracker.
    event.registerAbove(CROSSHAIR_LAYER, LAYER_ID, (graphics, deltaTracker) -> HitmarkerRender.render(graphics, HitmarkerClientEvents.CORE));
  }
}
