// Stand-in for Minecraft's Registry: a map from namespace:path to entry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    public final Map<String, T> entries = new LinkedHashMap<>();

    /**
     * A duplicate id overwrites here; Minecraft's registry rejects it.
     */
    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        registry.entries.put(id.toString(), value);
        return value;
    }
}
