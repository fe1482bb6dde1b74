// Stand-in for NeoForge's RegisterGuiLayersEvent.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterGuiLayersEvent extends Event {
    /** The layers drawn right after each vanilla one, in order. */
    public final Map<ResourceLocation, List<LayeredDraw.Layer>> above = new LinkedHashMap<>();

    /**
     * The id is ignored, though NeoForge keys the layer by it.
     */
    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        above.computeIfAbsent(other, k -> new ArrayList<>()).add(layer);
    }
}
