// Stand-in for Minecraft 1.12.2's local player: its sounds go to the host's sound resolution.
package net.minecraft.client.entity;

import host.Host;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;

public class EntityPlayerSP extends EntityLivingBase {
    public void playSound(SoundEvent sound, float volume, float pitch) {
        Host.play(sound.getSoundName().toString(), volume, pitch);
    }
}
