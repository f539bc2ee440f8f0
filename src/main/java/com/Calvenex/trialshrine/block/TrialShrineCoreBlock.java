/*
 * Shrine core block that sends a server player into a free arena slot of the trial dimension. A
 * use is refused when the player has saved trial data, is already recorded by this shrine's block
 * entity, or no slot is free. Otherwise the slot's chunks are forced, and the rest runs through
 * TrialTasks on later ticks. One tick on, the template is placed and the player's inventory is
 * saved and wiped; three ticks after that, the player is teleported to the slot's spawn and given
 * the kit and a title. Each delayed step rechecks the player and frees the slot if they are gone.
 */
package com.Calvenex.trialshrine.block;

import com.Calvenex.trialshrine.blockentity.TrialShrineCoreBlockEntity;
import com.Calvenex.trialshrine.kit.KitManager;
import com.Calvenex.trialshrine.util.TrialPlayerData;
import com.Calvenex.trialshrine.util.TrialTasks;
import com.Calvenex.trialshrine.world.TrialInstanceManager;
import com.Calvenex.trialshrine.world.TrialReset;
import com.Calvenex.trialshrine.world.TrialSlots;
import com.Calvenex.trialshrine.world.TrialTemplatePlacer;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class TrialShrineCoreBlock extends Block implements EntityBlock {
    /**
     * Key of the trial dimension, looked up on the server at each use; if no such level exists,
     * the use ends with an error message.
     */
    private static final ResourceKey<Level> TRIAL_DIM =
            ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("trialshrine", "trial_test"));

    /**
     * Number of chunks forced around the slot origin in each direction; 2 gives a 5 by 5 square of
     * 25 chunks.
     */
    private static final int FORCE_RADIUS_CHUNKS = 2;

    private static final int PLACE_DELAY_TICKS = 1;
    private static final int POST_PLACE_DELAY_TICKS = 3;

    public TrialShrineCoreBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TrialShrineCoreBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                   Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) return InteractionResult.SUCCESS;
        if (!(player instanceof ServerPlayer sp)) return InteractionResult.PASS;

        // Saved inventory marks a player who is already inside a trial, so entry is refused while
        // that data is present.
        if (TrialPlayerData.hasSavedInventory(sp)) {
            sp.m_5661_(Component.m_237113_("You already have trial data saved. Use the exit first."), true);
            return InteractionResult.CONSUME;
        }

        BlockEntity be = level.m_7702_(pos);
        if (!(be instanceof TrialShrineCoreBlockEntity shrineBe)) {
            sp.m_5661_(Component.m_237113_("Shrine error: missing block entity."), true);
            return InteractionResult.CONSUME;
        }

        final UUID uuid = sp.m_20148_();
        // Each player can enter through a given shrine once. Their UUID is recorded only after the
        // template has been placed.
        if (shrineBe.hasUsed(uuid)) {
            sp.m_5661_(Component.m_237113_("This shrine no longer responds to you."), true);
            return InteractionResult.CONSUME;
        }

        ServerLevel target = sp.m_20194_().m_129880_(TRIAL_DIM);
        if (target == null) {
            sp.m_5661_(Component.m_237113_("Trial dimension not found: trialshrine:trial_test"), true);
            return InteractionResult.CONSUME;
        }

        RandomSource rand = sp.m_217043_();
        // A negative slot id means no slot is free. Nothing has been forced or scheduled yet, so
        // the use simply ends.
        int slotId = TrialInstanceManager.allocate(target, rand);
        if (slotId < 0) {
            sp.m_5661_(Component.m_237113_("All trials are currently occupied. Try again later."), true);
            return InteractionResult.CONSUME;
        }

        final TrialSlots trial = TrialSlots.byId(slotId);
        final BlockPos origin = TrialInstanceManager.slotOrigin(slotId);

        forceLoad(target, origin, FORCE_RADIUS_CHUNKS);

        sp.m_5661_(Component.m_237113_(trial.loadingLine).m_130940_(trial.color), true);

        final MinecraftServer server = target.m_7654_();

        // Example: if server.m_129921_() reads 1000 at use, placement is scheduled for 1001. If it
        // runs then, the boss dedupes follow at 1003 and 1041 and the teleport at 1004.
        final int placeAtTick = server.m_129921_() + PLACE_DELAY_TICKS;

        // Template placement and the teleport run on later ticks; the slot is freed if the player leaves
        // or starts another trial from a second use meanwhile
        TrialTasks.schedule(server, placeAtTick, () -> {
            // These are checked when the task runs. A null f_8906_, a true m_213877_(), or saved
            // inventory (an entry from a second use that got in first) each free this slot and
            // unforce its chunks.
            if (sp.f_8906_ == null || sp.m_213877_() || TrialPlayerData.hasSavedInventory(sp)) {
                TrialInstanceManager.release(target, slotId);
                unforceLoad(target, origin, FORCE_RADIUS_CHUNKS);
                return;
            }

            TrialReset.clearTrialEntities(target, origin, trial);

            // A failed placement frees the slot and unforces its chunks before anything about the
            // player is saved or changed.
            if (!TrialTemplatePlacer.place(target, trial.templateId, origin)) {
                TrialInstanceManager.release(target, slotId);
                unforceLoad(target, origin, FORCE_RADIUS_CHUNKS);
                sp.m_5661_(Component.m_237113_("Failed to place template: " + trial.templateId), true);
                return;
            }

            // Remove duplicate bosses shortly after placement and again once entities have settled
            TrialTasks.schedule(server, server.m_129921_() + 2, () ->
                    TrialReset.dedupeBoss(target, origin, trial)
            );
            TrialTasks.schedule(server, server.m_129921_() + 40, () ->
                    TrialReset.dedupeBoss(target, origin, trial)
            );

            // The player is marked only after placement succeeds, so leaving early or a failed
            // placement does not use up the player's one entry.
            shrineBe.markUsed(uuid);

            // Saving must come before the wipe below, since restoreInventory puts back what is
            // saved here.
            TrialPlayerData.saveInventoryAndReturn(sp);
            TrialPlayerData.setSlotId(sp, slotId);
            TrialPlayerData.setTrialId(sp, trial.id);

            // Both flags are reset here, so each new entry starts uncleared and with the kit still
            // owed.
            TrialPlayerData.setKitGiven(sp, false);
            TrialPlayerData.setTrialCleared(sp, false);

            TrialPlayerData.wipeInventory(sp);
            TrialPlayerData.applyTrialHearts(sp);

            final int afterTick = server.m_129921_() + POST_PLACE_DELAY_TICKS;
            TrialTasks.schedule(server, afterTick, () -> {
                // The player is checked again because they can leave during the 3-tick wait; what
                // was saved and wiped is then put back.
                if (sp.f_8906_ == null || sp.m_213877_()) {
                    // Undoes everything done at placement: the slot, the chunk forcing, the saved
                    // inventory, the trial hearts and the trial state.
                    TrialInstanceManager.release(target, slotId);
                    unforceLoad(target, origin, FORCE_RADIUS_CHUNKS);
                    TrialPlayerData.restoreInventory(sp);
                    TrialPlayerData.clearTrialHearts(sp);
                    TrialPlayerData.clearTrialState(sp);
                    return;
                }

                // The spawn is the slot origin plus the trial's offset, centred on the block.
                // Example: origin (0,64,0) with offset (3,1,-2) gives spawn (3,65,-2) and a target
                // of (3.5, 65.1, -1.5).
                BlockPos spawn = origin.m_121955_(trial.spawnOffset);
                sp.m_8999_(target, spawn.m_123341_() + 0.5, spawn.m_123342_() + 0.1, spawn.m_123343_() + 0.5,
                        sp.m_146908_(), sp.m_146909_());
                sp.f_19789_ = 0.0F;

                // The flag was reset at placement, so the kit is applied once for this entry,
                // here.
                if (!TrialPlayerData.isKitGiven(sp)) {
                    KitManager.applyKit(sp, trial.id);
                    TrialPlayerData.setKitGiven(sp, true);
                }

                showTrialTitle(sp,
                        Component.m_237113_(trial.title).m_130944_(trial.color, ChatFormatting.BOLD),
                        Component.m_237113_(trial.subtitle).m_130940_(ChatFormatting.GRAY)
                );
            });
        });

        return InteractionResult.CONSUME;
    }

    private static void showTrialTitle(ServerPlayer sp, Component title, Component subtitle) {
        // f_8906_ is used without a null check. This method is called only from the teleport task,
        // after that task has found f_8906_ non-null. The timing is a 10-tick fade in, 60 ticks of
        // display and a 20-tick fade out.
        sp.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 60, 20));
        sp.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
        sp.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
    }

    private static void forceLoad(ServerLevel level, BlockPos pos, int radiusChunks) {
        ChunkPos center = new ChunkPos(pos);
        // Loops over (2r+1) squared chunks around the origin's chunk. With r = 2 and origin x
        // 1000, z -20, the centre chunk is (62, -2), so x 60..64 and z -4..0 are forced, and
        // m_6325_ is called on each.
        for (int dx = -radiusChunks; dx <= radiusChunks; dx++) {
            for (int dz = -radiusChunks; dz <= radiusChunks; dz++) {
                int cx = center.f_45578_ + dx;
                int cz = center.f_45579_ + dz;
                level.m_8602_(cx, cz, true);
                level.m_6325_(cx, cz);
            }
        }
    }

    /**
     * Clears the flag set by forceLoad over the same square; both must get the same origin and
     * radius to cover the same chunks.
     */
    private static void unforceLoad(ServerLevel level, BlockPos pos, int radiusChunks) {
        ChunkPos center = new ChunkPos(pos);
        for (int dx = -radiusChunks; dx <= radiusChunks; dx++) {
            for (int dz = -radiusChunks; dz <= radiusChunks; dz++) {
                level.m_8602_(center.f_45578_ + dx, center.f_45579_ + dz, false);
            }
        }
    }
}
