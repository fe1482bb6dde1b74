// Stand-in for Minecraft 1.7.10's PositionedSoundRecord (SRG names).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord {
    public final ResourceLocation location;
    public final float volume, pitch;

    private PositionedSoundRecord(ResourceLocation location, float volume, float pitch) {
        this.location = location;
        this.volume = volume;
        this.pitch = pitch;
    }

    /** A sound heard everywhere alike, at full volume and the given pitch. */
    public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch) {
        return new PositionedSoundRecord(location, 1.0F, pitch);
    }
}
