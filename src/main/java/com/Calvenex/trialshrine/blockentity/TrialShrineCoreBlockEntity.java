/*
 * Keeps a per-core set of player UUIDs recording who has used this shrine core, and writes that
 * set into and reads it back from the block entity's tag. markUsed adds an entry, hasUsed checks
 * one, and the two overriding methods store the set as a list of compounds under the UsedPlayers
 * key.
 */
package com.Calvenex.trialshrine.blockentity;

import com.Calvenex.trialshrine.registry.ModBlockEntities;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TrialShrineCoreBlockEntity extends BlockEntity {

    // Players who have already used this shrine core.
    private final Set<UUID> usedPlayers = new HashSet<>();

    public TrialShrineCoreBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TRIAL_SHRINE_CORE.get(), pos, state);
    }

    public boolean hasUsed(UUID uuid) {
        return this.usedPlayers.contains(uuid);
    }

    public void markUsed(UUID uuid) {
        // add returns false for a UUID already in the set, so the follow-up call runs only when
        // the set actually changed.
        if (this.usedPlayers.add(uuid)) {
            this.m_6596_();
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);

        ListTag list = new ListTag();
        for (UUID id : usedPlayers) {
            CompoundTag t = new CompoundTag();
            t.m_128362_("uuid", id);
            list.add(t);
        }
        tag.m_128365_("UsedPlayers", list);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);

        // Clearing first means the loaded set holds only what the tag lists; a tag without
        // UsedPlayers leaves an empty set, and list entries that fail the uuid check are skipped.
        this.usedPlayers.clear();
        // 9 = list tag, 10 = compound tag
        if (tag.m_128425_("UsedPlayers", 9)) {
            ListTag list = tag.m_128437_("UsedPlayers", 10);
            for (int i = 0; i < list.size(); i++) {
                CompoundTag t = list.m_128728_(i);
                if (t.m_128403_("uuid")) {
                    this.usedPlayers.add(t.m_128342_("uuid"));
                }
            }
        }
    }
}
