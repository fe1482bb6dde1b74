/*
 * Starts the mod the way Forge 1.12.2 would and scripts shots for Host.run, with one bus:
 * MinecraftForge.EVENT_BUS carries the registry, attack, tick and overlay events. Sounds the mod
 * registers are kept in SOUNDS, keyed by registry name.
 */
package dev.cynetor.hitmarker;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Forge 1.12.2's and the game's part: loads the mod as Forge does, then for each number given
 * attacks a target as the local player and sets its health to that number (0 kills it).
 */
public final class HitmarkerExample {

    /** The sound event registry. */
    static final Map<ResourceLocation, SoundEvent> SOUNDS = new LinkedHashMap<>();

    /**
     * Every argument is a health; no loader name is taken here.
     */
    public static void main(String[] args) {
        load();
        for (String health : args) attack(Float.parseFloat(health));
    }

    static void load() {
        Host.open();
        Minecraft mc = Minecraft.getMinecraft();
        mc.world = new WorldClient();
        mc.player = new EntityPlayerSP();
        HitmarkerMod mod = new HitmarkerMod();
        // The class is registered, not the mod instance, and only when its @Mod.EventBusSubscriber
        // lists Side.CLIENT.
        if (Arrays.asList(HitmarkerMod.class.getAnnotation(Mod.EventBusSubscriber.class).value()).contains(Side.CLIENT)) {
            MinecraftForge.EVENT_BUS.register(HitmarkerMod.class);
        }
        // The registry event comes before preInit here. A name registered twice keeps its first
        // place in the LinkedHashMap but holds the later SoundEvent.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<SoundEvent>(values -> {
            for (SoundEvent sound : values) SOUNDS.put(sound.getRegistryName(), sound);
        }));
        mod.preInit(new FMLPreInitializationEvent());
    }

    static void tick() {
        // Unlike Forge 1.7.10, tick events go on MinecraftForge.EVENT_BUS, as a START phase and
        // then an END phase.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    static List<Map<Integer, Integer>> attack(float health) {
        EntityLivingBase target = new EntityLivingBase();
        // attack(0) is named "002-health-0.0"; health at or below 0 is passed as a kill.
        return Host.run("002-health-" + health, health <= 0,
                () -> MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(Minecraft.getMinecraft().player, target)),
                () -> target.setHealth(health), HitmarkerExample::tick,
                () -> MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.CROSSHAIRS)));
    }
}
