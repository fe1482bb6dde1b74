/*
 * Loads the hitmarker config in pre-initialization and, on the client side only, registers one
 * HitmarkerClient on two event buses, so its attack, tick and overlay handlers share one config
 * and one timing state.
 */
package dev.cynetor.hitmarker;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;

import net.minecraftforge.common.MinecraftForge;

@Mod(modid = HitmarkerMod.MODID, name = HitmarkerMod.NAME, version = HitmarkerMod.VERSION)
public class HitmarkerMod {

    public static final String MODID = "hitmarker";
    public static final String NAME = "Hitmarker";
    public static final String VERSION = "1.1.0";

    /** Загружает конфиг и на клиенте регистрирует обработчики хитмаркера. */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        HitmarkerConfig config = new HitmarkerConfig(
                new File(event.getModConfigurationDirectory(), "hitmarker.cfg"));
        config.load();

        if (FMLCommonHandler.instance().getSide().isClient()) {
            HitmarkerClient client = new HitmarkerClient(config);
            MinecraftForge.EVENT_BUS.register(client);
            // In 1.7.10 the client tick events are posted on the FML bus rather than the Forge
            // bus, so without this second registration pending kills would never be checked.
            FMLCommonHandler.instance().bus().register(client);
        }
    }
}
