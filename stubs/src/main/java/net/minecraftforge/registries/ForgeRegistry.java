// Stand-in for Forge 47, not the real thing.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();

    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    ForgeRegistry(String name) {
        this.key = ResourceKey.createRegistryKey(new ResourceLocation(name));
        ALL.add(this);
    }

    public static List<ForgeRegistry<?>> all() { return ALL; }
    @Override
    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override
    public void register(ResourceLocation id, V value) {
        // Registration is accepted at any time and a repeated id silently overwrites, whereas
        // Forge's registry throws once locked.
        values.put(id, value);
        keys.put(value, id);
    }

    @Override
    public V getValue(ResourceLocation id) { return values.get(id); }
    @Override
    public ResourceLocation getKey(V value) { return keys.get(value); }
    @Override
    public Iterator<V> iterator() { return values.values().iterator(); }
}
