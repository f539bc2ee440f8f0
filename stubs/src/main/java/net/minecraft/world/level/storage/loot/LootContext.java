// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/**
 * Minecraft's context also carries loot parameters, which are absent here.
 */
public class LootContext {
    private final ResourceLocation tableId;
    private final RandomSource random;

    public LootContext(ResourceLocation tableId, RandomSource random) {
        this.tableId = tableId == null ? new ResourceLocation("forge", "unknown_loot_table") : tableId;
        this.random = random;
    }

    public ResourceLocation getQueriedLootTableId() { return tableId; }
    public RandomSource m_230907_() { return random; }
}
