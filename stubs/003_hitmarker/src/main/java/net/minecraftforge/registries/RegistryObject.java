// Stand-in for Forge 1.20.1's RegistryObject: the entry, once registered.
package net.minecraftforge.registries;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Absent entries throw IllegalStateException here; Forge's get throws NullPointerException.
 */
public class RegistryObject<T> {
    private final ResourceLocation id;
    private final Map<ResourceLocation, ? super T> registry;

    RegistryObject(ResourceLocation id, Map<ResourceLocation, ? super T> registry) {
        this.id = id;
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        if (!registry.containsKey(id)) throw new IllegalStateException("Registry object not present: " + id);
        return (T) registry.get(id);
    }
}
