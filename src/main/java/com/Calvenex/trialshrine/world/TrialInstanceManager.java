/*
 * Maps trial slots to fixed world positions and fronts the saved occupancy data of the trial
 * level. Slot i sits at the base origin shifted i times the spacing along +X, and findSlotForPos
 * reverses that by testing a position against each slot's clear box. A static in-memory set tracks
 * slots with a pending exit. It is shared by all levels and is not saved.
 */
package com.Calvenex.trialshrine.world;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public class TrialInstanceManager {
    // Spacing between instances along X axis
    public static final int SLOT_SPACING = 10_000;

    // Base origin for slot 0
    public static final BlockPos BASE_ORIGIN = new BlockPos(0, 64, 0);

    private static final String DATA_NAME = "trialshrine_instances";

    // Slot ids with a pending exit
    private static final Set<Integer> EXIT_PENDING = new HashSet<>();

    /**
     * Fetches the data from the level's data storage under DATA_NAME, creating an empty one if
     * none exists; the storage caches it, so repeated calls share one object.
     */
    public static TrialInstanceData get(ServerLevel trialLevel) {
        return trialLevel.m_8895_().m_164861_(
                TrialInstanceData::load,
                TrialInstanceData::new,
                DATA_NAME);
    }
    /**
     * Returns false if the slot was already pending, so callers can act only on the first request.
     */
    public static boolean markExitPending(int slotId) {
        return EXIT_PENDING.add(slotId);
    }


    public static int allocate(ServerLevel trialLevel, RandomSource rand) {
        return get(trialLevel).allocateRandom(rand);
    }

    public static void release(ServerLevel trialLevel, int slotId) {
        get(trialLevel).release(slotId);
    }

    /**
     * Example: slot 3 gives (30000, 64, 0). The spacing of 10,000 keeps each clear box, at most
     * 189 blocks wide in X, well clear of its neighbours.
     */
    public static BlockPos slotOrigin(int slotId) {
        // place instances in a single row along +X
        return BASE_ORIGIN.m_7918_(slotId * SLOT_SPACING, 0, 0);
    }
    public static int findSlotForPos(BlockPos p) {
        for (int i = 0; i < TrialSlots.count(); i++) {
            TrialSlots t = TrialSlots.byId(i);
            BlockPos origin = slotOrigin(i);
            // The box spans clearMin to clearMin + size - 1 on each axis, inclusive, the same
            // bounds as TrialReset.arenaBox. Example: slot 0 with size (96, 61, 65) covers x
            // 0..95, y 64..124 and z 0..64.
            BlockPos min = origin.m_121955_(t.clearMin);
            BlockPos max = min.m_7918_(t.clearSize.m_123341_() - 1,
                                       t.clearSize.m_123342_() - 1,
                                       t.clearSize.m_123343_() - 1);
            if (p.m_123341_() < min.m_123341_() || p.m_123341_() > max.m_123341_()) continue;
            if (p.m_123342_() < min.m_123342_() || p.m_123342_() > max.m_123342_()) continue;
            if (p.m_123343_() < min.m_123343_() || p.m_123343_() > max.m_123343_()) continue;
            return i;
        }
        // -1 when the position lies in no slot's box.
        return -1;
    }
    public static void clearExitPending(int slotId) {
        EXIT_PENDING.remove(slotId);
    }

}
