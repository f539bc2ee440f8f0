/*
 * Tests the trial events. When the slot's own boss dies inside its arena, the trial is marked
 * cleared and the win titles are sent; 90 ticks later the exit block is placed and the block above
 * it cleared. Other deaths and further boss deaths start no second win. A player who dies in a
 * trial respawns where they stood before the trial with their inventory back, while a death
 * outside a trial restores nothing.
 */
package com.Calvenex.trialshrine.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Calvenex.trialshrine.TestGame;
import com.Calvenex.trialshrine.registry.ModBlocks;
import com.Calvenex.trialshrine.util.TrialPlayerData;
import com.Calvenex.trialshrine.world.TrialInstanceManager;
import com.Calvenex.trialshrine.world.TrialSlots;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class TrialEventsTest {
    private static final String WON = "title: You've proven your soul";

    @Test
    void killingTheBossClearsTheTrialAndRaisesTheExit() throws Exception {
        TestGame game = new TestGame(1);
        int slot = game.startTrial();
        BlockPos exit = TrialInstanceManager.slotOrigin(slot).m_121955_(TrialSlots.byId(slot).exitOffset);
        // Puts block f_50069_ above the exit spot so the test can show the exit placement clears
        // it.
        game.trial.m_46597_(exit.m_7494_(), Blocks.f_50069_.m_49966_());
        // The win happens on the death itself: the clear flag and the titles are checked before
        // any tick.
        game.bosses(slot).get(0).die();
        assertTrue(TrialPlayerData.isTrialCleared(game.player));
        assertTrue(game.told().contains(WON) && game.told().contains("subtitle: The shrine offers a path."));
        // At 89 ticks the spot is still f_50016_; the exit appears on tick 90, the wait winTrial
        // also uses.
        game.tick(89);
        assertSame(Blocks.f_50016_, game.trial.getBlockState(exit).getBlock());
        game.tick(1);
        assertSame(ModBlocks.TRIAL_EXIT.get(), game.trial.getBlockState(exit).getBlock());
        assertSame(Blocks.f_50016_, game.trial.getBlockState(exit.m_7494_()).getBlock());
    }

    @Test
    void otherDeathsAndSecondBossDeathsStartNoWinFlow() throws Exception {
        TestGame game = new TestGame(1);
        int slot = game.startTrial();
        TrialSlots trial = TrialSlots.byId(slot);
        BlockPos inside = TrialInstanceManager.slotOrigin(slot).m_7918_(3, 3, 3);
        // The type is chosen by slot so that it is not this slot's boss, even though it dies
        // inside the arena.
        game.spawn(slot == 7 ? "cataclysm:scylla" : "cataclysm:ignis", inside).die();
        // The right boss type, but far outside the arena at -500, 64, -500, so position matters as
        // well as type.
        game.spawn(trial.bossId.toString(), new BlockPos(-500, 64, -500)).die();
        assertFalse(TrialPlayerData.isTrialCleared(game.player));

        game.spawn(trial.bossId.toString(), inside).die();
        game.bosses(slot).get(0).die();
        // A spare boss and then the placed boss die inside the arena, yet the win title is sent
        // only once.
        assertEquals(1, game.told().stream().filter(WON::equals).count());
        // Runs out the delayed exit step; the test fails if anything throws here.
        game.tick(90);
    }

    @Test
    void dyingInATrialBringsThePlayerBack() throws Exception {
        TestGame game = new TestGame(1);
        game.give("minecraft:dirt", 5);
        game.player.m_8999_(game.overworld, 7.5, 70, 9.5, 0, 0);
        int slot = game.startTrial();
        game.player.die();
        // respawn returns a new player object, so the field is replaced before the checks.
        game.player = game.server.respawn(game.player);
        assertSame(game.overworld, game.player.m_9236_());
        // The block of 7.5, 70, 9.5, where the player stood before the trial.
        assertEquals(new BlockPos(7, 70, 9), game.player.m_20183_());
        assertEquals(5, game.count("minecraft:dirt"));
        assertFalse(TrialInstanceManager.get(game.trial).isUsed(slot));
        assertFalse(TrialPlayerData.hasSavedInventory(game.player) || TrialPlayerData.isInTrial(game.player));
    }

    @Test
    void dyingOutsideATrialRestoresNothing() throws Exception {
        TestGame game = new TestGame(1);
        game.give("minecraft:dirt", 5);
        game.player.die();
        game.player = game.server.respawn(game.player);
        assertEquals(0, game.count("minecraft:dirt"));
        // Outside a trial the dirt is lost on death and the player respawns at 0, 64, 0.
        assertEquals(new BlockPos(0, 64, 0), game.player.m_20183_());
    }
}
