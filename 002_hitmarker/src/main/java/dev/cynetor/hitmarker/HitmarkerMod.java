/*
 * Sets up the mod as Forge loads it. Pre-init reads the config from the mod configuration
 * directory, gives it to the client handler and registers that handler on the Forge event bus. The
 * registry event creates the hit and kill sounds that the handler plays.
 */
package dev.cynetor.hitmarker;

import java.io.File;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Client-side hitmarker mod: loads the config, registers the overlay/tick
 * handler and registers the hit and kill sound events.
 */
@Mod(
        modid = HitmarkerMod.MODID,
        name = HitmarkerMod.NAME,
        version = HitmarkerMod.VERSION,
        acceptedMinecraftVersions = "[1.12.2]",
        clientSideOnly = true)
@Mod.EventBusSubscriber(Side.CLIENT)
public class HitmarkerMod {

    public static final String MODID = "hitmarker";
    public static final String NAME = "Hitmarker";
    public static final String VERSION = "1.1.0";

    /**
     * Null until registerSounds runs; the client handler passes them straight to playSound.
     */
    public static SoundEvent HIT;
    public static SoundEvent KILL;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        HitmarkerConfig config = new HitmarkerConfig(
                new File(event.getModConfigurationDirectory(), "hitmarker.cfg"));
        config.load();
        HitmarkerClient.init(config);
        // INSTANCE is only set by init on the line above, so this must come after it or a null
        // would be registered.
        MinecraftForge.EVENT_BUS.register(HitmarkerClient.INSTANCE);
    }

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
        // The same id is used for the sound location and the registry name.
        HIT = new SoundEvent(new ResourceLocation(MODID, "hit")).setRegistryName(MODID, "hit");
        KILL = new SoundEvent(new ResourceLocation(MODID, "kill")).setRegistryName(MODID, "kill");
        event.getRegistry().registerAll(HIT, KILL);
    }
}
