/*
 * Persists which trial slots are occupied as saved level data, with one boolean per TrialSlots
 * constant stored under keys used_0, used_1 and so on. allocateRandom takes a slot, picking
 * uniformly among the free ones, and release gives it back. Both mark the data dirty only when a
 * flag actually changes, so only real changes get saved.
 */
package com.Calvenex.trialshrine.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.saveddata.SavedData;

public class TrialInstanceData extends SavedData {
    /**
     * Sized from the enum, so adding or removing a trial changes the array length; saved keys
     * beyond the new count are ignored on load.
     */
    public static final int MAX_SLOTS = TrialSlots.count();

    private final boolean[] used = new boolean[MAX_SLOTS];

    public static TrialInstanceData load(CompoundTag tag) {
        TrialInstanceData data = new TrialInstanceData();
        for (int i = 0; i < MAX_SLOTS; i++) {
            // A missing key reads as false, so an empty tag loads with every slot free.
            data.used[i] = tag.m_128471_("used_" + i);
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        for (int i = 0; i < MAX_SLOTS; i++) {
            tag.m_128379_("used_" + i, used[i]);
        }
        return tag;
    }

    public int allocateRandom(RandomSource rand) {
        int freeCount = 0;

        for (int i = 0; i < MAX_SLOTS; i++) {
            if (!used[i])
                freeCount++;
        }
        if (freeCount == 0)
            return -1;

        // Pick nth free slot
        int pick = rand.m_188503_(freeCount);
        for (int i = 0; i < MAX_SLOTS; i++) {
            if (!used[i]) {
                if (pick == 0) {
                    used[i] = true;
                    m_77762_();
                    return i;
                }
                pick--;
            }
        }
        // Not reached while freeCount is accurate, since pick is always below the number of free
        // slots.
        return -1;
    }

    public void release(int slot) {
        if (slot < 0 || slot >= MAX_SLOTS)
            return;
        if (used[slot]) {
            used[slot] = false;
            m_77762_();
        }
    }

    public boolean isUsed(int slot) {
        // Out-of-range slots report as used, so callers never treat them as available.
        if (slot < 0 || slot >= MAX_SLOTS)
            return true;
        return used[slot];
    }
}
