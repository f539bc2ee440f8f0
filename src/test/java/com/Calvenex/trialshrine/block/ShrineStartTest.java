/*
 * Covers starting a trial at the shrine core. The player's inventory and max health are saved and
 * replaced by a kit, a free slot in the trial dimension is taken with its boss in place, and the
 * player is teleported to the slot's spawn. The refusals for a start that is not allowed are
 * checked as well. Further tests cover kit loading rules, random slot allocation in
 * TrialInstanceData with its save and load, and the shrine block entity's record of players across
 * saving. Most tests go through TestGame, which places the shrine by command at SHRINE and ticks
 * the server for the steps that follow a use.
 */
package com.Calvenex.trialshrine.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Calvenex.trialshrine.TestGame;
import com.Calvenex.trialshrine.blockentity.TrialShrineCoreBlockEntity;
import com.Calvenex.trialshrine.kit.KitManager;
import com.Calvenex.trialshrine.util.TrialPlayerData;
import com.Calvenex.trialshrine.world.TrialInstanceData;
import com.Calvenex.trialshrine.world.TrialInstanceManager;
import com.Calvenex.trialshrine.world.TrialSlots;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;

import org.junit.jupiter.api.Test;

class ShrineStartTest {
    @Test
    void usingAShrineStartsATrial() throws Exception {
        TestGame game = new TestGame(1);
        game.holdDirtAndEatAHeart();
        game.placeShrine();
        // CONSUME comes back at once; the trial itself is set up over the following ticks.
        assertEquals(InteractionResult.CONSUME, game.player.useBlock(TestGame.SHRINE));
        // A second use before the placement starts no second trial
        game.player.useBlock(TestGame.SHRINE);
        // Five ticks give the placement and teleport time to finish; the slot id is only read
        // after that.
        game.tick(5);
        int slot = TrialPlayerData.getSlotId(game.player);
        TrialSlots trial = TrialSlots.byId(slot);
        // The loading line must be the very first message the player received.
        assertEquals("action bar: " + trial.loadingLine, game.told().get(0));

        assertTrue(TrialInstanceManager.get(game.trial).isUsed(slot));
        assertEquals(1, game.bosses(slot).size());
        assertSame(game.trial, game.player.m_9236_());
        assertEquals(TrialInstanceManager.slotOrigin(slot).m_121955_(trial.spawnOffset), game.player.m_20183_());
        Inventory inventory = game.player.m_150109_();
        // Armour index 3 holds the helmet, because the kit fills armour from boots at 0 to helmet
        // at 3, as kitRules also checks.
        assertSame(TestGame.item("minecraft:diamond_helmet"), inventory.f_35975_.get(3).getItem());
        assertEquals(16, game.count("minecraft:cooked_beef"));
        // No dirt and health back at 20 show that both the saved items and the heart modifier are
        // taken off during the trial.
        assertEquals(0, game.count("minecraft:dirt"));
        assertEquals(20.0F, game.player.m_21233_());
        // SavedInv is read as a list of compound tags (NBT type 10); one entry, for the single
        // dirt stack, since the eaten heart left no stack.
        assertEquals(1, game.player.getPersistentData().m_128469_("trialshrine").m_128437_("SavedInv", 10).size());
        assertTrue(game.told().contains("title: " + trial.title));
    }

    @Test
    void refusals() throws Exception {
        TestGame game = new TestGame(1);
        game.startTrial();
        // Back in the overworld with the trial data still saved, so this refusal comes first.
        game.player.m_8999_(game.overworld, 0.5, 64, 0.5, 0, 0);
        game.player.useBlock(TestGame.SHRINE);
        assertEquals("action bar: You already have trial data saved. Use the exit first.", last(game));

        // With the trial state cleared, the shrine still refuses because it remembers this player.
        TrialPlayerData.clearTrialState(game.player);
        game.player.useBlock(TestGame.SHRINE);
        assertEquals("action bar: This shrine no longer responds to you.", last(game));

        // A new player passes both earlier checks, so only full slots are left to refuse them.
        game.player = game.server.addPlayer();
        TrialInstanceData slots = TrialInstanceManager.get(game.trial);
        // Takes slots until allocateRandom returns a negative value, which
        // slotDataPicksOnlyFreeSlotsAndSurvivesSaving shows is -1 once every slot is taken.
        while (slots.allocateRandom(RandomSource.create(0)) >= 0) { }
        game.player.useBlock(TestGame.SHRINE);
        assertEquals("action bar: All trials are currently occupied. Try again later.", last(game));
    }

    @Test
    void leavingBeforeTheTeleportFreesTheSlotAndChunksAndKeepsTheInventory() throws Exception {
        TestGame game = new TestGame(1);
        game.holdDirtAndEatAHeart();
        game.placeShrine();
        ServerGamePacketListenerImpl connection = game.player.f_8906_;
        // Leaving before the placement, then in the wait after it
        for (int ticksBeforeLeaving : new int[] {0, 2}) {
            // Gives back the connection removed at the end of the previous pass.
            game.player.f_8906_ = connection;
            game.player.useBlock(TestGame.SHRINE);
            // The use forces 25 chunks in the trial dimension at once; all of them must be
            // released on leaving.
            assertEquals(25, game.trial.getForcedChunks().size());
            game.tick(ticksBeforeLeaving);
            // Setting the connection to null is how this test makes the player leave.
            game.player.f_8906_ = null;
            game.tick(5);
            assertEquals(0, game.trial.getForcedChunks().size());
            for (int slot = 0; slot < TrialInstanceData.MAX_SLOTS; slot++) assertFalse(TrialInstanceManager.get(game.trial).isUsed(slot));
            assertFalse(TrialPlayerData.hasSavedInventory(game.player));
            assertEquals(5, game.count("minecraft:dirt"));
            assertEquals(22.0F, game.player.m_21233_());
        }
    }

    @Test
    void kitRules() throws Exception {
        TestGame game = new TestGame(1);
        Inventory inventory = game.player.m_150109_();
        // Set to 2 before the kit is applied; the sword is then checked in slot 2.
        inventory.f_35977_ = 2;
        KitManager.applyKit(game.player, "test_rules");
        String[] armour = {"diamond_boots", "diamond_leggings", "diamond_chestplate", "diamond_helmet"};
        // Armour indices 0 to 3 hold boots, leggings, chestplate and helmet in that order.
        for (int i = 0; i < 4; i++) assertSame(TestGame.item("minecraft:" + armour[i]), inventory.f_35975_.get(i).getItem());
        assertSame(TestGame.item("minecraft:shield"), inventory.f_35976_.get(0).getItem());
        assertSame(TestGame.item("minecraft:diamond_sword"), inventory.getItem(2).getItem());
        // The kit's NBT reaches the sword as Damage 5 and Name Edge, while the unknown item is
        // reported in chat and skipped without ending the kit.
        assertEquals(5, inventory.getItem(2).getTag().m_128451_("Damage"));
        assertTrue(game.told().contains("chat: Unknown item in kit: minecraft:no_such_item"));
        assertEquals("Edge", inventory.getItem(2).getTag().m_128461_("Name"));
        // test_rules gives 1 cooked beef and 3 golden apples.
        assertEquals(1, game.count("minecraft:cooked_beef"));
        assertEquals(3, game.count("minecraft:golden_apple"));

        KitManager.applyKit(game.player, "test_bad_nbt");
        // The NBT parse failure is reported with the exception's simple name.
        assertEquals("chat: Failed to load kit: trialshrine:kits/test_bad_nbt.json (CommandSyntaxException)", last(game));
        // Beef rises from 1 to 3 while apples stay at 3, so part of the bad kit is given before
        // the failure is reported.
        assertEquals(3, game.count("minecraft:cooked_beef"));
        assertEquals(3, game.count("minecraft:golden_apple"));

        KitManager.applyKit(game.player, "no_such_kit");
        // A kit with no file is reported with its full path, trialshrine:kits/ followed by the
        // name and .json.
        assertEquals("chat: Kit missing: trialshrine:kits/no_such_kit.json", last(game));
    }

    @Test
    void slotDataPicksOnlyFreeSlotsAndSurvivesSaving() {
        TrialInstanceData data = new TrialInstanceData();
        Set<Integer> taken = new HashSet<>();
        // Each call has a different seed, so MAX_SLOTS - 1 distinct picks prove allocation never
        // returns a slot already taken.
        for (int i = 0; i < TrialInstanceData.MAX_SLOTS - 1; i++) taken.add(data.allocateRandom(RandomSource.create(i)));
        assertEquals(TrialInstanceData.MAX_SLOTS - 1, taken.size());
        // Seed 0 again: the one free slot must be picked whatever the random draw.
        int last = data.allocateRandom(RandomSource.create(0));
        assertFalse(taken.contains(last));
        assertEquals(-1, data.allocateRandom(RandomSource.create(0)));

        data.release(2);
        // Slot 2 is released, then the data is saved with m_7176_ and loaded back; only slot 2 may
        // come back free.
        TrialInstanceData loaded = TrialInstanceData.load(data.m_7176_(new CompoundTag()));
        for (int slot = 0; slot < TrialInstanceData.MAX_SLOTS; slot++) assertEquals(slot != 2, loaded.isUsed(slot));
    }

    @Test
    void shrineRemembersItsPlayersAcrossSaving() throws Exception {
        TestGame game = new TestGame(1);
        game.placeShrine();
        TrialShrineCoreBlockEntity shrine = (TrialShrineCoreBlockEntity) game.overworld.m_7702_(TestGame.SHRINE);
        UUID used = UUID.randomUUID();
        shrine.markUsed(used);
        CompoundTag tag = new CompoundTag();
        // m_183515_ writes the shrine's data into tag; it is reached through reflection with
        // access forced.
        Method save = TrialShrineCoreBlockEntity.class.getDeclaredMethod("m_183515_", CompoundTag.class);
        save.setAccessible(true);
        save.invoke(shrine, tag);

        TrialShrineCoreBlockEntity loaded = new TrialShrineCoreBlockEntity(TestGame.SHRINE, game.overworld.getBlockState(TestGame.SHRINE));
        UUID stale = UUID.randomUUID();
        // The stale UUID is marked before loading, so hasUsed(stale) being false shows loading
        // replaces the set rather than adding to it.
        loaded.markUsed(stale);
        loaded.m_142466_(tag);
        assertTrue(loaded.hasUsed(used));
        assertFalse(loaded.hasUsed(stale));
    }

    private static String last(TestGame game) {
        return game.told().get(game.told().size() - 1);
    }
}
