// Stand-in for Minecraft 1.20.1's SoundManager (SRG names): sounds go to the host's sound resolution.
package net.minecraft.client.sounds;

import host.Host;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    /** play */
    public void m_120367_(SimpleSoundInstance sound) {
        Host.play(sound.sound.location.toString(), sound.volume, sound.pitch);
    }
}
