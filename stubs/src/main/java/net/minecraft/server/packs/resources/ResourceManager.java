// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    /**
     * Looks the file up under data/ through the thread's context class loader rather than in the
     * loaded data packs.
     */
    default Optional<Resource> m_213713_(ResourceLocation id) {
        return Optional.ofNullable(Thread.currentThread().getContextClassLoader()
                .getResource("data/" + id.getNamespace() + "/" + id.m_135815_())).map(Resource::new);
    }

    // Reads ns:folder/path.json for the id ns:path
    default JsonObject readJson(String folder, ResourceLocation id) throws IOException {
        ResourceLocation file = new ResourceLocation(id.getNamespace(), folder + "/" + id.m_135815_() + ".json");
        Resource resource = m_213713_(file).orElseThrow(() -> new FileNotFoundException(file.toString()));
        try (Reader in = new InputStreamReader(resource.m_215507_(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
