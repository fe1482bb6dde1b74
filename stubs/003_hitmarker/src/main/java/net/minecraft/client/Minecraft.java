// Stand-in for Minecraft 1.20.1's client (SRG names).
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import host.Host;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** level */
    public ClientLevel f_91073_;
    /** player */
    public LocalPlayer f_91074_;
    private final SoundManager soundManager = new SoundManager();
    private final Window window = new Window(Host.WIDTH, Host.HEIGHT);

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** getSoundManager */
    public SoundManager m_91106_() {
        return soundManager;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }
}
