// Stand-in for Minecraft's SoundEvent (Mojang names), made from a ResourceLocation (NeoForge) or an Identifier (Fabric).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    /** namespace:path */
    public final String location;

    private SoundEvent(String location) {
        this.location = location;
    }

    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        return new SoundEvent(location.toString());
    }

    public static SoundEvent createVariableRangeEvent(Identifier location) {
        return new SoundEvent(location.toString());
    }
}
