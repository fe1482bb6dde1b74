// Stand-in for NeoForge's DeferredHolder: the entry, once registered.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> {
    private final ResourceLocation id;
    private final Registry<R> registry;

    DeferredHolder(ResourceLocation id, Registry<R> registry) {
        this.id = id;
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        R value = registry.entries.get(id.toString());
        if (value == null) throw new IllegalStateException("Trying to access unbound value: " + id);
        return (T) value;
    }
}
