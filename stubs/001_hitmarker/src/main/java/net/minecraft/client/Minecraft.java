// Stand-in for Minecraft's client: the 1.7.10 members (SRG names) and the current ones (Mojang names).
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import host.Host;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** 1.7.10: theWorld, thePlayer, displayWidth, displayHeight. */
    public World field_71441_e;
    public EntityPlayer field_71439_g;
    /**
     * Fixed at the host's size here; the game updates these when the window is resized.
     */
    public int field_71443_c = Host.WIDTH, field_71440_d = Host.HEIGHT;
    private final SoundHandler soundHandler = new SoundHandler();

    /**
     * Typed as Level and Player here; the game's fields are ClientLevel and LocalPlayer.
     */
    public Level level;
    public Player player;
    private final SoundManager soundManager = new SoundManager();
    private final Window window = new Window(Host.WIDTH, Host.HEIGHT);

    /** 1.7.10: getMinecraft */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** 1.7.10: getSoundHandler */
    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public Window getWindow() {
        return window;
    }
}
