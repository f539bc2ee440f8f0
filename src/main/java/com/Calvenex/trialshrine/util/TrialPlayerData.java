/*
 * Static helpers that keep a player's trial state in their Forge persistent NBT. Most values live
 * in a "trialshrine" compound: saveInventoryAndReturn stores the inventory, the return position
 * and the in-trial flag; restoreInventory and teleportBack read them back; and clearTrialState
 * deletes them along with the slot id, trial id and kit flag. Clearing drops the saved inventory
 * and position, so restoring and teleporting must happen first. The trial-hearts flag is kept
 * instead inside the PlayerPersisted compound, and the cleared flag sits directly on the
 * persistent root.
 */
package com.Calvenex.trialshrine.util;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TrialPlayerData {
    private static final String ROOT = "trialshrine";

    private static final String KEY_SAVED_INV   = "SavedInv";
    private static final String KEY_RETURN_DIM  = "ReturnDim";
    private static final String KEY_RETURN_X    = "ReturnX";
    private static final String KEY_RETURN_Y    = "ReturnY";
    private static final String KEY_RETURN_Z    = "ReturnZ";
    private static final String KEY_RETURN_YAW  = "ReturnYaw";
    private static final String KEY_RETURN_PITCH= "ReturnPitch";
    private static final String KEY_IN_TRIAL    = "InTrial";

    // Per-shrine slot + trial id
    private static final String KEY_SLOT_ID  = "SlotId";
    private static final String KEY_TRIAL_ID = "TrialId";
    private static final String KEY_KIT_GIVEN = "KitGiven";

    private static final String NBT_CLEARED = "trialshrine_cleared";

    private static final UUID TRIAL_HEARTS_UUID = UUID.fromString("5c5f0b8b-2c7f-4b5a-9c6a-7c2d7d2c9c11");
    private static final String KEY_TRIAL_HEARTS_ACTIVE = "trial_hearts_active";

    /**
     * Creates the compound on first use so every accessor works on a real, attached tag. Reads of
     * absent keys then return the NBT defaults, such as false or 0.
     */
    private static CompoundTag tag(ServerPlayer p) {
        CompoundTag data = p.getPersistentData();
        if (!data.m_128441_(ROOT)) data.m_128365_(ROOT, new CompoundTag());
        return data.m_128469_(ROOT);
    }

    private static CompoundTag persistedTag(ServerPlayer sp) {
        CompoundTag root = sp.getPersistentData();

        // Always work with the real PlayerPersisted compound:
        CompoundTag persisted = root.m_128469_(Player.PERSISTED_NBT_TAG);
        // getCompound returns a new detached compound when the key is absent, so putting it back
        // is what makes the writes below persist.
        root.m_128365_(Player.PERSISTED_NBT_TAG, persisted);

        // 10 = compound tag type
        if (!persisted.m_128425_(ROOT, 10)) {
            persisted.m_128365_(ROOT, new CompoundTag());
        }
        return persisted.m_128469_(ROOT);
    }

    public static void applyTrialHearts(ServerPlayer sp) {
        AttributeInstance inst = sp.m_21051_(Attributes.f_22276_);
        if (inst == null) return;

        // Any earlier modifier is removed first, so currentMax is measured without it and repeated
        // calls don't stack. For example, a max of 26 gives a delta of -6, which brings the max to
        // 20.
        inst.m_22120_(TRIAL_HEARTS_UUID);

        double currentMax = inst.m_22135_();
        double delta = 20.0 - currentMax;

        // When the max is already 20 to within 0.0001, no modifier is added at all.
        if (Math.abs(delta) > 0.0001) {
            AttributeModifier mod = new AttributeModifier(
                    TRIAL_HEARTS_UUID,
                    "trialshrine_trial_hearts",
                    delta,
                    AttributeModifier.Operation.ADDITION
            );
            inst.m_22125_(mod);
        }

        sp.m_21153_(sp.m_21233_());
        persistedTag(sp).m_128379_(KEY_TRIAL_HEARTS_ACTIVE, true);
    }

    public static void clearTrialHearts(ServerPlayer sp) {
        AttributeInstance inst = sp.m_21051_(Attributes.f_22276_);
        if (inst != null) {
            // Removing the modifier brings back the max from before the trial, and any current
            // value above that max is then lowered to it.
            inst.m_22120_(TRIAL_HEARTS_UUID);

            float max = sp.m_21233_();
            if (sp.m_21223_() > max) sp.m_21153_(max);
        }
        // The flag is removed even when the attribute lookup fails, so isTrialHeartsActive reads
        // false afterwards.
        persistedTag(sp).m_128473_(KEY_TRIAL_HEARTS_ACTIVE);
    }

    public static boolean isTrialHeartsActive(ServerPlayer sp) {
        return persistedTag(sp).m_128471_(KEY_TRIAL_HEARTS_ACTIVE);
    }

    public static boolean isInTrial(ServerPlayer p) { return tag(p).m_128471_(KEY_IN_TRIAL); }
    public static boolean hasSavedInventory(ServerPlayer p) { return tag(p).m_128441_(KEY_SAVED_INV); }

    public static void saveInventoryAndReturn(ServerPlayer p) {
        CompoundTag t = tag(p);

        // Save inventory as a vanilla ListTag
        ListTag inv = p.m_150109_().m_36026_(new ListTag());
        t.m_128365_(KEY_SAVED_INV, inv);

        // Save current dimension & pos
        ResourceLocation dimId = p.m_9236_().m_46472_().m_135782_();
        t.m_128359_(KEY_RETURN_DIM, dimId.toString());
        // The position is stored as whole block coordinates, so the fractional part is lost. For
        // example, an x of 10.7 is stored as 10 and restored as 10.5.
        t.m_128405_(KEY_RETURN_X, p.m_20183_().m_123341_());
        t.m_128405_(KEY_RETURN_Y, p.m_20183_().m_123342_());
        t.m_128405_(KEY_RETURN_Z, p.m_20183_().m_123343_());
        t.m_128350_(KEY_RETURN_YAW, p.m_146908_());
        t.m_128350_(KEY_RETURN_PITCH, p.m_146909_());

        t.m_128379_(KEY_IN_TRIAL, true);
    }

    /**
     * This leaves the trial-hearts flag and the cleared flag alone, because they are stored
     * outside this compound.
     */
    public static void clearTrialState(ServerPlayer p) {
        CompoundTag t = tag(p);
        t.m_128473_(KEY_SAVED_INV);
        t.m_128473_(KEY_RETURN_DIM);
        t.m_128473_(KEY_RETURN_X);
        t.m_128473_(KEY_RETURN_Y);
        t.m_128473_(KEY_RETURN_Z);
        t.m_128473_(KEY_RETURN_YAW);
        t.m_128473_(KEY_RETURN_PITCH);
        t.m_128379_(KEY_IN_TRIAL, false);

        // Reset slot/trial ids & kit flag
        t.m_128473_(KEY_SLOT_ID);
        t.m_128473_(KEY_TRIAL_ID);
        t.m_128473_(KEY_KIT_GIVEN);
    }

    public static void wipeInventory(ServerPlayer p) {
        p.m_150109_().m_6211_();
        p.f_36096_.m_38946_();
    }

    public static void restoreInventory(ServerPlayer p) {
        CompoundTag t = tag(p);
        // With nothing saved, the current inventory is left as it is rather than cleared.
        if (!t.m_128441_(KEY_SAVED_INV)) return;
        // The cast relies on the value having been written as a list by saveInventoryAndReturn.
        ListTag inv = (ListTag) t.m_128423_(KEY_SAVED_INV);
        p.m_150109_().m_36035_(inv);
        p.f_36096_.m_38946_();
    }

    public static boolean teleportBack(ServerPlayer p) {
        CompoundTag t = tag(p);
        // Returns false without moving the player when no return point was saved or the saved
        // dimension can't be found on the server, so callers can fall back to something else.
        if (!t.m_128441_(KEY_RETURN_DIM)) return false;

        ResourceLocation dimLoc = new ResourceLocation(t.m_128461_(KEY_RETURN_DIM));
        ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, dimLoc);
        ServerLevel target = p.m_20194_().m_129880_(key);
        if (target == null) return false;

        BlockPos pos = new BlockPos(t.m_128451_(KEY_RETURN_X), t.m_128451_(KEY_RETURN_Y), t.m_128451_(KEY_RETURN_Z));
        float yaw = t.m_128457_(KEY_RETURN_YAW);
        float pitch = t.m_128457_(KEY_RETURN_PITCH);

        // The 0.5 offsets centre the player on the saved block, and the 0.1 lifts them slightly
        // above its floor.
        p.m_8999_(target, pos.m_123341_() + 0.5, pos.m_123342_() + 0.1, pos.m_123343_() + 0.5, yaw, pitch);
        p.f_19789_ = 0.0F;
        return true;
    }

    // ===== Slot id =====
    public static void setSlotId(ServerPlayer p, int slotId) { tag(p).m_128405_(KEY_SLOT_ID, slotId); }
    public static int getSlotId(ServerPlayer p) {
        // -1 means no slot is set, which keeps it apart from a stored slot 0 that the plain getter
        // would also return.
        return tag(p).m_128441_(KEY_SLOT_ID) ? tag(p).m_128451_(KEY_SLOT_ID) : -1;
    }
    public static void clearSlotId(ServerPlayer p) { tag(p).m_128473_(KEY_SLOT_ID); }

    // ===== Trial id =====
    public static void setTrialId(ServerPlayer p, String id) { tag(p).m_128359_(KEY_TRIAL_ID, id); }
    /**
     * There is no sentinel here, so an unset trial id comes back as the NBT string default.
     */
    public static String getTrialId(ServerPlayer p) { return tag(p).m_128461_(KEY_TRIAL_ID); }

    public static void setKitGiven(ServerPlayer p, boolean v) { tag(p).m_128379_(KEY_KIT_GIVEN, v); }
    public static boolean isKitGiven(ServerPlayer p) { return tag(p).m_128471_(KEY_KIT_GIVEN); }

    /**
     * The flag is kept on the persistent root, outside the trialshrine compound, so
     * clearTrialState never resets it.
     */
    public static void setTrialCleared(ServerPlayer sp, boolean v) {
        sp.getPersistentData().m_128379_(NBT_CLEARED, v);
    }

    public static boolean isTrialCleared(ServerPlayer sp) {
        return sp.getPersistentData().m_128471_(NBT_CLEARED);
    }
}
