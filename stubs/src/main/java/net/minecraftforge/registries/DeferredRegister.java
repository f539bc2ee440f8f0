// Stand-in for Forge 47, not the real thing.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final List<Consumer<IForgeRegistry<T>>> entries = new ArrayList<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    /**
     * Duplicate names and registration after RegisterEvent are not checked here, whereas Forge
     * throws for both.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> entry = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.add(registry -> {
            I value = sup.get();
            registry.register(entry.getId(), value);
            entry.value = value;
        });
        return entry;
    }

    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            // Keys are compared by identity, where Forge uses equals, so only the same key object
            // matches.
            if ((Object) event.getForgeRegistry().getRegistryKey() == registryKey) {
                entries.forEach(entry -> entry.accept((IForgeRegistry<T>) event.getForgeRegistry()));
            }
        });
    }
}
