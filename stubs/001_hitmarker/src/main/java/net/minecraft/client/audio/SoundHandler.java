// Stand-in for Minecraft 1.7.10's SoundHandler (SRG names): sounds go to the host's sound resolution.
package net.minecraft.client.audio;

import host.Host;

public class SoundHandler {
    /** playSound */
    public void func_147682_a(PositionedSoundRecord sound) {
        Host.play(sound.location.toString(), sound.volume, sound.pitch);
    }
}
