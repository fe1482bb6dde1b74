// Stand-in for Fabric API's HudElementRegistry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class HudElementRegistry {
    /** The elements drawn right after each vanilla one, in order. */
    public static final Map<Identifier, List<HudElement>> AFTER = new LinkedHashMap<>();

    /**
     * Ignores id, unlike Fabric API.
     */
    public static void attachElementAfter(Identifier before, Identifier id, HudElement element) {
        AFTER.computeIfAbsent(before, k -> new ArrayList<>()).add(element);
    }
}
