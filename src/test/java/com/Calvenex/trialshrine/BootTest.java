/*
 * Checks that loading the mod fills the Forge registries with its items, blocks, block entity type
 * and loot modifier serializer under the trialshrine namespace, and that eating hearts raises max
 * health for good. Each test builds a new TestGame, which loads the mods and starts a server with
 * one player, so every registry lookup below runs after that loading.
 */
package com.Calvenex.trialshrine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.Calvenex.trialshrine.block.TrialExitBlock;
import com.Calvenex.trialshrine.block.TrialShrineCoreBlock;
import com.Calvenex.trialshrine.item.HeartItem;
import com.Calvenex.trialshrine.item.SeekerEyeItem;
import com.Calvenex.trialshrine.loot.HeartMaterialsLootModifier;
import com.Calvenex.trialshrine.registry.ModBlockEntities;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class BootTest {
    private static ResourceLocation id(String path) {
        return new ResourceLocation("trialshrine", path);
    }

    @Test
    void bootRegistersEverything() throws Exception {
        // Only the construction matters here: it runs the mod loading that fills the registries
        // read below.
        new TestGame(1);
        // These four ids are checked only for being present; the entries after the loop are also
        // checked for their class.
        for (String item : new String[] {"broken_heart", "heart_dust", "heart_resin", "adhesive_heart_fragment"}) {
            assertNotNull(ForgeRegistries.ITEMS.getValue(id(item)), item);
        }
        assertInstanceOf(HeartItem.class, ForgeRegistries.ITEMS.getValue(id("heart")));
        assertInstanceOf(SeekerEyeItem.class, ForgeRegistries.ITEMS.getValue(id("seeker_eye")));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(id("trial_shrine_core")));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(id("trial_exit")));
        assertInstanceOf(TrialShrineCoreBlock.class, ForgeRegistries.BLOCKS.getValue(id("trial_shrine_core")));
        assertInstanceOf(TrialExitBlock.class, ForgeRegistries.BLOCKS.getValue(id("trial_exit")));
        // assertSame, not equality: the registered type must be the very object ModBlockEntities
        // hands out, so a second, separately built type would fail.
        assertSame(ModBlockEntities.TRIAL_SHRINE_CORE.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id("trial_shrine_core")));
        // The same identity rule for the loot modifier: the registered serializer must be the
        // CODEC instance itself.
        assertSame(HeartMaterialsLootModifier.CODEC, ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(id("heart_materials")));
    }

    @Test
    void eatingTwoHeartsAddsTwoHeartsForGood() throws Exception {
        TestGame game = new TestGame(1);
        game.give("trialshrine:heart", 2);
        game.player.useItemInSlot(0);
        // Max health starts at 20; HeartItem finds no modifier and adds one of 2, giving 22. The
        // second eat reads that 2, adds 2 and replaces the modifier, giving 24 instead of failing
        // on a repeated UUID.
        assertEquals(22.0F, game.player.m_21233_());
        game.player.useItemInSlot(1);
        assertEquals(24.0F, game.player.m_21233_());
        // None left shows each use consumed its heart through the normal food path that
        // HeartItem's super call takes.
        assertEquals(0, game.count("trialshrine:heart"));
    }
}
