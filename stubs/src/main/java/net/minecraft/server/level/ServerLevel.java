// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.server.level;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final Set<Long> forcedChunks = new HashSet<>();
    private final Map<BlockPos, ResourceLocation> structureStarts = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) {
        super(dimension, seed);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage m_8895_() { return dataStorage; }

    public Set<Long> getForcedChunks() { return forcedChunks; }

    /**
     * Packs chunkX into the high 32 bits and chunkZ into the low 32 bits, the reverse of
     * Minecraft's ChunkPos.asLong. This stub only records the key, where Minecraft also adds or
     * removes a chunk-loading ticket.
     */
    public boolean m_8602_(int chunkX, int chunkZ, boolean forced) {
        long key = (long) chunkX << 32 | chunkZ & 0xFFFFFFFFL;
        return forced ? forcedChunks.add(key) : forcedChunks.remove(key);
    }

    public StructureTemplateManager m_215082_() { return server.getStructureManager(); }
    public void addStructureStart(ResourceLocation structure, BlockPos pos) { structureStarts.put(pos, structure); }

    /**
     * Only searches the starts registered through addStructureStart, reading the tag's member list
     * from a classpath JSON file and ignoring skipKnownStructures. Minecraft instead searches
     * generated and generatable structures, so this gives null for anything not registered here,
     * or if the tag file can't be read.
     */
    public BlockPos m_215011_(TagKey<Structure> tag, BlockPos from, int radiusChunks, boolean skipKnownStructures) {
        Set<String> members = new HashSet<>();
        try {
            for (JsonElement value : server.m_177941_().readJson("tags/worldgen/structure", tag.location()).getAsJsonArray("values")) {
                members.add(value.getAsString());
            }
        } catch (IOException e) {
            return null;
        }
        BlockPos nearest = null;
        long nearestDistance = Long.MAX_VALUE;
        for (Map.Entry<BlockPos, ResourceLocation> start : structureStarts.entrySet()) {
            BlockPos pos = start.getKey();
            long dx = pos.m_123341_() - from.m_123341_();
            long dz = pos.m_123343_() - from.m_123343_();
            boolean inRange = Math.max(Math.abs(dx), Math.abs(dz)) >> 4 <= radiusChunks;
            if (inRange && members.contains(start.getValue().toString()) && dx * dx + dz * dz < nearestDistance) {
                nearest = pos;
                nearestDistance = dx * dx + dz * dz;
            }
        }
        return nearest;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        return getEntities().stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }
}
