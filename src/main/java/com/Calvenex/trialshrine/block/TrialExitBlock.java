/*
 * Exit block that ends a trial for the server player who uses it. It first requires saved trial
 * data and a cleared trial, then restores the saved inventory, removes trial hearts and sends the
 * player back. Two BROKEN_HEART items are given at the return point. The arena slot recorded for
 * the player is then reset and released, and the remaining trial state is cleared.
 */
package com.Calvenex.trialshrine.block;

import com.Calvenex.trialshrine.registry.ModItems;
import com.Calvenex.trialshrine.util.TrialPlayerData;
import com.Calvenex.trialshrine.world.TrialInstanceManager;
import com.Calvenex.trialshrine.world.TrialReset;
import com.Calvenex.trialshrine.world.TrialSlots;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class TrialExitBlock extends Block {
    public TrialExitBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the server side acts; when level.f_46443_ is set, the use reports SUCCESS and has
        // no other effect.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        if (!(player instanceof ServerPlayer sp)) return InteractionResult.PASS;

        if (!TrialPlayerData.hasSavedInventory(sp)) {
            sp.m_5661_(Component.m_237113_("Nothing to restore."), true);
            return InteractionResult.CONSUME;
        }
        if (!TrialPlayerData.isTrialCleared(sp)) {
            sp.m_5661_(Component.m_237113_("Achieve glory or die trying."), true);
            return InteractionResult.CONSUME;
        }

        ServerLevel trialLevel = (ServerLevel) level;

        // The slot id is read before any trial data is cleared. A negative id means no arena slot
        // is recorded, and the reset block below is skipped.
        int slotId = TrialPlayerData.getSlotId(sp);

        TrialPlayerData.restoreInventory(sp);
        TrialPlayerData.clearTrialHearts(sp);

        // If the return fails, the method stops here. The inventory is already restored, but no
        // reward is given and the slot and trial state stay recorded.
        if (!TrialPlayerData.teleportBack(sp)) {
            sp.m_5661_(Component.m_237113_("Return failed: missing return dimension."), true);
            return InteractionResult.CONSUME;
        }

        // Reward goes to the inventory, or is dropped if it is full. It is given at the return
        // point, so the arena reset below cannot remove a dropped reward.
        ItemStack reward = new ItemStack(ModItems.BROKEN_HEART.get(), 2);
        if (!sp.m_150109_().m_36054_(reward)) {
            sp.m_36176_(reward, false);
        }

        if (slotId >= 0) {
            TrialSlots trial = TrialSlots.byId(slotId);
            BlockPos origin = TrialInstanceManager.slotOrigin(slotId);

            // The reset comes before the release, so the slot is not marked free while its arena
            // still holds the last run.
            TrialReset.reset(trialLevel, slotId, trial, origin);
            TrialInstanceManager.release(trialLevel, slotId);

            TrialPlayerData.clearSlotId(sp);
        }

        // This is reached only after a successful return; a failed return leaves the trial state
        // as it was.
        TrialPlayerData.clearTrialState(sp);

        sp.m_5661_(Component.m_237113_("Returned."), true);
        return InteractionResult.CONSUME;
    }
}
