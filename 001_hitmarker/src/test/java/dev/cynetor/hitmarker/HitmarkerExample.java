/*
 * Starts the hitmarker mod the way the named loader would (Forge 1.7.10 preInit, NeoForge buses,
 * or Fabric entrypoints read from fabric.mod.json). It then scripts shots for Host.run: post the
 * loader's attack event, set the target's health, tick the client, and draw what sits over the
 * crosshair. load sets the static loader field that tick and attack switch on, so load must run
 * first.
 */
package dev.cynetor.hitmarker;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import host.Host;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The loader's and the game's part, for the loader named first (forge for Forge 1.7.10, neoforge or
 * fabric): loads the mod as that loader does, then for each number given attacks a target as the
 * local player and sets its health to that number (0 kills it).
 */
public final class HitmarkerExample {

    /**
     * A switch on a null String throws NullPointerException, so calling tick or attack before load
     * fails.
     */
    static String loader;
    /**
     * The mod bus goes to HitmarkerNeo and carries registration events; the game bus carries
     * client events.
     */
    static final IEventBus MOD_BUS = BusBuilder.builder().build(), GAME_BUS = BusBuilder.builder().build();
    /** NeoForge's layers registered above the crosshair, drawn each frame. */
    static final List<LayeredDraw.Layer> LAYERS = new ArrayList<>();

    /**
     * args[0] names the loader and every later argument is a health, so "fabric 12 0" loads
     * Fabric, hits a target down to 12, then kills one.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        load(args[0]);
        for (String health : Arrays.copyOfRange(args, 1, args.length)) attack(Float.parseFloat(health));
    }

    static void load(String name) throws ReflectiveOperationException {
        loader = name;
        Host.open();
        Minecraft mc = Minecraft.getInstance();
        switch (name) {
            case "forge" -> {
                mc.field_71441_e = new World();
                mc.field_71439_g = new EntityPlayer();
                new HitmarkerMod().preInit(new FMLPreInitializationEvent());
            }
            case "neoforge" -> {
                mc.level = new Level();
                mc.player = new Player();
                // The registration events are posted only after this line, so any listeners the
                // constructor adds to MOD_BUS receive them.
                new HitmarkerNeo(MOD_BUS, new ModContainer());
                // Registers the class itself on the game bus only when its @EventBusSubscriber
                // lists Dist.CLIENT; without that annotation getAnnotation returns null and this
                // line throws.
                if (Arrays.asList(HitmarkerClientEvents.class.getAnnotation(EventBusSubscriber.class).value()).contains(Dist.CLIENT)) {
                    GAME_BUS.register(HitmarkerClientEvents.class);
                }
                MOD_BUS.post(new RegisterEvent());
                RegisterGuiLayersEvent layers = MOD_BUS.post(new RegisterGuiLayersEvent());
                // Keeps only the layers placed above minecraft:crosshair; if none are there,
                // LAYERS stays empty and each draw does nothing.
                LAYERS.addAll(layers.above.getOrDefault(ResourceLocation.fromNamespaceAndPath("minecraft", "crosshair"), List.of()));
            }
            case "fabric" -> {
                mc.level = new Level();
                mc.player = new Player();
                // A missing fabric.mod.json, or a missing main or client array, ends in
                // NullPointerException, since getResourceAsStream and getAsJsonArray return null.
                JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                        HitmarkerExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("entrypoints");
                // All main entrypoints run before any client one, as Fabric Loader orders them.
                // Each is built through its public no-argument constructor.
                for (JsonElement main : entrypoints.getAsJsonArray("main")) {
                    ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
                }
                for (JsonElement client : entrypoints.getAsJsonArray("client")) {
                    ((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
                }
            }
            default -> throw new IllegalArgumentException("the loader is forge, neoforge or fabric, not " + name);
        }
    }

    static void tick() {
        switch (loader) {
            case "forge" -> {
                // Forge 1.7.10 posts tick events on FML's own bus, as a START phase and then an
                // END phase.
                FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            }
            case "neoforge" -> GAME_BUS.post(new ClientTickEvent.Post());
            // Any loader name other than forge and neoforge lands here: each END_CLIENT_TICK
            // listener, in registration order, gets the Minecraft singleton.
            default -> ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(Minecraft.getInstance()));
        }
    }

    /**
     * Host.run gets a run name and whether this health counts as a kill (at or below 0, so 0.5
     * does not). It also gets the attack, set-health, tick and draw steps. It returns one map per
     * captured shot, and the tests read index 1 only after a kill.
     */
    static List<Map<Integer, Integer>> attack(float health) {
        Minecraft mc = Minecraft.getInstance();
        // attack(12) on fabric gives "001-fabric-health-12.0", because a float joined to a String
        // keeps its decimal point.
        String name = "001-" + loader + "-health-" + health;
        if (loader.equals("forge")) {
            EntityLivingBase target = new EntityLivingBase();
            return Host.run(name, health <= 0, () -> MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(mc.field_71439_g, target)),
                    () -> target.setHealth(health), HitmarkerExample::tick,
                    () -> MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.CROSSHAIRS)));
        }
        LivingEntity target = new LivingEntity();
        if (loader.equals("neoforge")) {
            // The NeoForge event is written in full because Forge's AttackEntityEvent is imported
            // under the same simple name.
            return Host.run(name, health <= 0,
                    () -> GAME_BUS.post(new net.neoforged.neoforge.event.entity.player.AttackEntityEvent(mc.player, target)),
                    () -> target.setHealth(health), HitmarkerExample::tick, () -> LAYERS.forEach(l -> l.render(new GuiGraphics(), null)));
        }
        // Each Fabric listener gets a null hand and a null hit result, and the InteractionResult
        // it returns is ignored.
        return Host.run(name, health <= 0,
                () -> AttackEntityCallback.EVENT.listeners.forEach(l -> l.interact(mc.player, mc.level, null, target, null)),
                () -> target.setHealth(health), HitmarkerExample::tick,
                () -> HudElementRegistry.AFTER.getOrDefault(VanillaHudElements.CROSSHAIR, List.of())
                        .forEach(e -> e.render(new GuiGraphicsExtractor(), null)));
    }
}
