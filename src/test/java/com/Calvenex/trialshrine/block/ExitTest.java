/*
 * Tests the trial exit block. After a won trial it checks that the player goes back to where they
 * stood, gets the saved inventory and max health and the broken heart reward, and frees the slot.
 * It also checks the refusals and a failed return. The helper last reads the newest message on the
 * player's connection, so each message check depends on that message being the most recent one
 * sent.
 */
package com.Calvenex.trialshrine.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Calvenex.trialshrine.TestGame;
import com.Calvenex.trialshrine.registry.ModBlocks;
import com.Calvenex.trialshrine.util.TrialPlayerData;
import com.Calvenex.trialshrine.world.TrialInstanceManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class ExitTest {
    private static String last(TestGame game) {
        return game.told().get(game.told().size() - 1);
    }

    @Test
    void leavingAWonTrialGivesEverythingBack() throws Exception {
        TestGame game = new TestGame(1);
        game.holdDirtAndEatAHeart();
        // Moves the player to a known overworld spot before the trial so the return point can be
        // checked; 7.5 and 9.5 are block centres and come back as block 7, 70, 9.
        game.player.m_8999_(game.overworld, 7.5, 70, 9.5, 0, 0);
        int slot = game.startTrial();
        game.player.useBlock(game.winTrial(slot));
        assertEquals("action bar: Returned.", last(game));
        assertEquals(5, game.count("minecraft:dirt"));
        // 22 is the health from the heart eaten before the trial, restored after the trial ran at
        // 20.
        assertEquals(22.0F, game.player.m_21233_());
        assertEquals(2, game.count("trialshrine:broken_heart"));
        // The kit's sword is not carried out: the restored inventory replaces the trial kit.
        assertEquals(0, game.count("minecraft:diamond_sword"));
        assertSame(game.overworld, game.player.m_9236_());
        assertEquals(new BlockPos(7, 70, 9), game.player.m_20183_());
        assertFalse(TrialInstanceManager.get(game.trial).isUsed(slot));
        // One boss stands in the arena again after the win, so leaving puts the arena back for the
        // next player.
        assertEquals(1, game.bosses(slot).size());
        assertFalse(TrialPlayerData.hasSavedInventory(game.player));
    }

    @Test
    void refusals() throws Exception {
        TestGame game = new TestGame(1);
        // An exit block set by hand away from any trial; a player with nothing saved gets the
        // first refusal.
        BlockPos exit = new BlockPos(3, 64, 3);
        game.overworld.m_46597_(exit, ModBlocks.TRIAL_EXIT.get().m_49966_());
        game.player.useBlock(exit);
        assertEquals("action bar: Nothing to restore.", last(game));
        game.startTrial();
        // Back in the overworld with the trial still running and not won, so the exit refuses for
        // that reason.
        game.player.m_8999_(game.overworld, 0.5, 64, 0.5, 0, 0);
        game.player.useBlock(exit);
        assertEquals("action bar: Achieve glory or die trying.", last(game));
    }

    @Test
    void aFullInventoryGetsTheRewardDropped() throws Exception {
        TestGame game = new TestGame(1);
        // 36 stacks of 64 dirt fill the 36 main slots, so once this inventory is restored there is
        // no room for the reward.
        game.give("minecraft:dirt", 36 * 64);
        game.player.useBlock(game.winTrial(game.startTrial()));
        // The reward is looked for around block 0, 64, 0, where the player ends up on return in
        // this test.
        ItemEntity reward = game.overworld.m_6443_(ItemEntity.class, new AABB(0, 64, 0, 1, 66, 1), e -> true).get(0);
        assertSame(TestGame.item("trialshrine:broken_heart"), reward.getItem().getItem());
        assertEquals(2, reward.getItem().getCount());
    }

    @Test
    void aMissingReturnDimensionKeepsTheSlot() throws Exception {
        TestGame game = new TestGame(1);
        int slot = game.startTrial();
        // Replaces the saved return dimension with an id that names no level, so the return cannot
        // find a destination.
        game.player.getPersistentData().m_128469_("trialshrine").m_128359_("ReturnDim", "minecraft:nowhere");
        game.player.useBlock(game.winTrial(slot));
        assertEquals("action bar: Return failed: missing return dimension.", last(game));
        // A failed return keeps the slot taken.
        assertTrue(TrialInstanceManager.get(game.trial).isUsed(slot));
    }
}
