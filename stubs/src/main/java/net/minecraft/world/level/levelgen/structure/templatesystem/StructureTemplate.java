// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplate {
    private final CompoundTag nbt;

    public StructureTemplate(CompoundTag nbt) { this.nbt = nbt; }

    public boolean m_230328_(ServerLevelAccessor accessor, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings,
                             RandomSource random, int flags) {
        ServerLevel level = (ServerLevel) accessor;
        ListTag palette = nbt.m_128437_("palette", 10);
        ListTag blocks = nbt.m_128437_("blocks", 10);
        ListTag entities = nbt.m_128437_("entities", 10);
        if (blocks.isEmpty() && entities.isEmpty()) return false;
        for (int i = 0; i < blocks.size(); i++) {
            CompoundTag info = blocks.m_128728_(i);
            // Saved state properties and block-entity data are dropped, so each block gets its
            // default state; Minecraft applies both.
            String name = palette.m_128728_(info.m_128451_("state")).m_128461_("Name");
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
            if (block != null) level.m_7731_(pos.m_121955_(offset(info, "pos")), block.m_49966_(), flags);
        }
        for (int i = 0; i < entities.size() && !settings.isIgnoreEntities(); i++) {
            CompoundTag info = entities.m_128728_(i);
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(info.m_128469_("nbt").m_128461_("id")));
            Entity entity = type == null ? null : type.create(level);
            if (entity == null) continue;
            BlockPos at = pos.m_121955_(offset(info, "blockPos"));
            // Entities are created fresh at the block centre, unlike Minecraft, which restores
            // their saved NBT and exact position.
            entity.setPos(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
            level.m_7967_(entity);
        }
        return true;
    }

    private static BlockPos offset(CompoundTag info, String key) {
        ListTag xyz = info.m_128437_(key, 3);
        return new BlockPos(xyz.getInt(0), xyz.getInt(1), xyz.getInt(2));
    }
}
