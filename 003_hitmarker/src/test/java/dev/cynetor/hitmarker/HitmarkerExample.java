/*
 * Starts the mod the way Forge 1.20.1 would and scripts shots for Host.run. HitmarkerForge is
 * constructed and client events are subscribed. The registry and overlay events are then posted on
 * the mod bus, and the overlays above the crosshair go into OVERLAYS. Attacks and ticks go on
 * MinecraftForge.EVENT_BUS.
 */
package dev.cynetor.hitmarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import host.Bus;
import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Forge 1.20.1's and the game's part: loads the mod as FML does, then for each number given
 * attacks a target as the local player and sets its health to that number (0 kills it).
 */
public final class HitmarkerExample {

    /** The overlays registered above the crosshair, drawn each frame. */
    static final List<IGuiOverlay> OVERLAYS = new ArrayList<>();

    public static void main(String[] args) {
        load();
        for (String health : args) attack(Float.parseFloat(health));
    }

    static void load() {
        Host.open();
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer();
        // Constructed before anything is posted on the mod bus, so any listeners it adds while
        // being built receive both events.
        new HitmarkerForge();
        // Registered as a class only when its @Mod.EventBusSubscriber lists Dist.CLIENT; without
        // that annotation this line throws NullPointerException.
        if (Arrays.asList(HitmarkerClientEvents.class.getAnnotation(Mod.EventBusSubscriber.class).value()).contains(Dist.CLIENT)) {
            MinecraftForge.EVENT_BUS.register(HitmarkerClientEvents.class);
        }
        Bus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterEvent());
        RegisterGuiOverlaysEvent overlays = new RegisterGuiOverlaysEvent();
        modBus.post(overlays);
        // If no overlay sits above the crosshair, OVERLAYS stays empty and every draw step does
        // nothing.
        OVERLAYS.addAll(overlays.above.getOrDefault(VanillaGuiOverlay.CROSSHAIR.id(), List.of()));
    }

    static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    static List<Map<Integer, Integer>> attack(float health) {
        LivingEntity target = new LivingEntity();
        // attack(0.5F) is named "003-health-0.5" and is not a kill, since only health at or below
        // 0 is. Each overlay draws with a null first argument, partial tick 0 and the host's GUI
        // size.
        return Host.run("003-health-" + health, health <= 0,
                () -> MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(Minecraft.m_91087_().f_91074_, target)),
                () -> target.setHealth(health), HitmarkerExample::tick,
                () -> OVERLAYS.forEach(o -> o.render(null, new GuiGraphics(), 0F, Host.GUI_WIDTH, Host.GUI_HEIGHT)));
    }
}
