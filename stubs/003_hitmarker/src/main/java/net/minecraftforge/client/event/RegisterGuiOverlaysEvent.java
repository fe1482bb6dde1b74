// Stand-in for Forge 1.20.1's RegisterGuiOverlaysEvent.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class RegisterGuiOverlaysEvent {
    /** The overlays drawn right after each vanilla one, in order. */
    public final Map<ResourceLocation, List<IGuiOverlay>> above = new LinkedHashMap<>();

    /**
     * The id is ignored, though Forge keys the overlay by it.
     */
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        above.computeIfAbsent(other, k -> new ArrayList<>()).add(overlay);
    }
}
