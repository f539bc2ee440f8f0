/*
 * Resets a trial arena in three steps. It removes every non-player entity inside the slot's clear
 * box, places the trial's template again at the slot origin by command, then removes all but one
 * entity of the trial's boss type left in the box. All three steps share the box from arenaBox, so
 * entities outside it are left alone.
 */
package com.Calvenex.trialshrine.world;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public final class TrialReset {
    private TrialReset() {}

    public static AABB arenaBox(BlockPos origin, TrialSlots trial) {
        BlockPos min = origin.m_121955_(trial.clearMin);
        BlockPos size = trial.clearSize;
        // Adding 1 to the max corner makes the box cover the whole last block, since an AABB uses
        // continuous coordinates. Example: min (0, 64, 0) with size (96, 61, 65) gives a box from
        // (0, 64, 0) to (96, 125, 65).
        BlockPos max = min.m_7918_(size.m_123341_() - 1, size.m_123342_() - 1, size.m_123343_() - 1);

        return new AABB(
            min.m_123341_(), min.m_123342_(), min.m_123343_(),
            max.m_123341_() + 1, max.m_123342_() + 1, max.m_123343_() + 1
        );
    }

    public static void clearTrialEntities(ServerLevel level, BlockPos origin, TrialSlots trial) {
        AABB box = arenaBox(origin, trial);

        // Players are excluded so anyone inside survives the reset; every other entity in the box,
        // dropped items included, is removed.
        List<Entity> ents =
                level.m_6443_(Entity.class, box, e -> !(e instanceof Player));

        for (Entity e : ents) {
            e.m_146870_();
        }
    }

    public static void dedupeBoss(ServerLevel level, BlockPos origin, TrialSlots trial) {
        if (trial.bossId == null) return;

        AABB box = arenaBox(origin, trial);

        List<Entity> same = level.m_6443_(Entity.class, box, e -> {
            ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
            // Matches by registry name against bossId; entities whose type has no registry key
            // never match.
            return key != null && key.equals(trial.bossId);
        });

        // Zero or one matching entity is left alone, and no boss is spawned here.
        if (same.size() <= 1) return;

        // Keep one, remove the rest
        for (int i = 1; i < same.size(); i++) {
            // The survivor is simply the first entity in the list the level returned.
            same.get(i).m_146870_();
        }
    }

    /**
     * One-call reset:
     * - removes all non-player entities inside the arena bounds
     * - places template
     * - keeps only one entity of the boss type per arena
     */
    public static void reset(ServerLevel level, int slot, TrialSlots trial, BlockPos origin) {
        clearTrialEntities(level, origin, trial);
        TrialCommandPlacer.placeTemplate(level, trial.templateId, origin);
        // Deduplication comes after placement so it also sees entities the template placement
        // added.
        dedupeBoss(level, origin, trial);
    }
}
