// Stand-in for NeoForge's DeferredRegister: entries are made and registered on RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> entry) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        // Repeated names overwrite here, whereas NeoForge throws on duplicates.
        entries.put(id, entry);
        return new DeferredHolder<>(id, registry);
    }

    public void register(IEventBus modEventBus) {
        // Fills on every RegisterEvent, without NeoForge's registry-key check.
        modEventBus.addListener(RegisterEvent.class,
                event -> entries.forEach((id, entry) -> registry.entries.put(id.toString(), entry.get())));
    }
}
