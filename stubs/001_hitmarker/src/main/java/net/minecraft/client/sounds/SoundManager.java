// Stand-in for Minecraft's SoundManager (Mojang names): sounds go to the host's sound resolution.
package net.minecraft.client.sounds;

import host.Host;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public void play(SimpleSoundInstance sound) {
        Host.play(sound.sound.location, sound.volume, sound.pitch);
    }
}
