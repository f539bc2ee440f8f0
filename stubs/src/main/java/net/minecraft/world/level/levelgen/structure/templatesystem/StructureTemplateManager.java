// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class StructureTemplateManager {
    private final ResourceManager resources;
    private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

    public StructureTemplateManager(ResourceManager resources) { this.resources = resources; }

    public StructureTemplate m_230359_(ResourceLocation id) {
        return templates.computeIfAbsent(id, key -> {
            Optional<Resource> file = resources.m_213713_(new ResourceLocation(id.getNamespace(), "structures/" + id.m_135815_() + ".nbt"));
            if (file.isEmpty()) return new StructureTemplate(new CompoundTag());
            try (InputStream in = file.get().m_215507_()) {
                return new StructureTemplate(NbtIo.readCompressed(in));
            } catch (IOException e) {
                // A read failure throws here, whereas Minecraft logs it and falls back to an empty
                // template.
                throw new UncheckedIOException(e);
            }
        });
    }
}
