// Stand-in for Forge 1.20.1's DeferredRegister: entries are made and registered on RegisterEvent.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import host.Bus;
import net.minecraft.resources.ResourceLocation;

/**
 * Queues suppliers by id for the map; a repeated name replaces the earlier one, where Forge throws
 * on duplicates.
 */
public class DeferredRegister<T> {
    private final Map<ResourceLocation, T> registry;
    private final String modid;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Map<ResourceLocation, T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> entry) {
        ResourceLocation id = new ResourceLocation(modid, name);
        entries.put(id, entry);
        return new RegistryObject<>(id, registry);
    }

    public void register(Bus modEventBus) {
        modEventBus.addListener((RegisterEvent event) -> entries.forEach((id, entry) -> registry.put(id, entry.get())));
    }
}
