// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

public class Registries {
    public static final ResourceKey<Registry<Level>> f_256858_ =
            ResourceKey.createRegistryKey(new ResourceLocation("dimension"));
    public static final ResourceKey<Registry<Structure>> f_256944_ =
            ResourceKey.createRegistryKey(new ResourceLocation("worldgen/structure"));
}
