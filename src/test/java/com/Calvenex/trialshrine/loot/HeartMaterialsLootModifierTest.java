/*
 * Tests the heart materials loot modifier. The shipped setup adds heart dust or resin to a chest
 * at a 0.25 chance, and some chest tables, non-chest tables and a missing table are left alone.
 * Archaeology tables get an adhesive fragment and a material at their own chances. roll builds the
 * modifier directly, with no conditions and the three given chances, and applies it to empty loot
 * with seed 0.
 */
package com.Calvenex.trialshrine.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Calvenex.trialshrine.TestGame;
import com.Calvenex.trialshrine.registry.ModItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

class HeartMaterialsLootModifierTest {
    private static ObjectArrayList<ItemStack> roll(float chest, float adhesive, float material, String table) throws Exception {
        // Loads the mods so the ModItems entries compared below are registered.
        ModLoader.loadMods();
        return new HeartMaterialsLootModifier(new LootItemCondition[0], chest, adhesive, material)
                .apply(new ObjectArrayList<>(), new LootContext(table == null ? null : new ResourceLocation(table), RandomSource.create(0)));
    }

    @Test
    void theShippedModifierAddsMaterialsToChestsAtItsChance() throws Exception {
        TestGame game = new TestGame(1);
        RandomSource random = RandomSource.create(3);
        RandomSource replay = RandomSource.create(3);
        for (int i = 0; i < 100; i++) {
            // Goes through the server's loot modifier manager, so the chance comes from the
            // shipped data, not from roll's arguments.
            ObjectArrayList<ItemStack> loot = game.server.getLootModifierManager().apply(new ObjectArrayList<>(),
                    new LootContext(new ResourceLocation("chests/simple_dungeon"), random));
            // replay starts from the same seed 3 and makes the draws the modifier should make: a
            // float below 0.25 adds one stack, then a boolean picks dust on true and resin on
            // false.
            boolean added = replay.m_188501_() < 0.25F;
            assertEquals(added ? 1 : 0, loot.size());
            if (added) assertSame(replay.m_188499_() ? ModItems.HEART_DUST.get() : ModItems.HEART_RESIN.get(), loot.get(0).getItem());
        }
    }

    @Test
    void excludedChestsOtherTablesAndNoTableAreLeftAlone() throws Exception {
        for (String table : new String[] {"chests/village/village_weaponsmith", "chests/shipwreck_map", "chests/shipwreck_supply",
                "chests/shipwreck_treasure", "chests/spawn_bonus_chest", "entities/zombie", null}) {
            // Even with every chance at 1 these get nothing; null gives a context with no table
            // id.
            assertTrue(roll(1, 1, 1, table).isEmpty(), table);
        }
    }

    @Test
    void archaeologyGivesAFragmentAndAMaterialAtTheirChances() throws Exception {
        // Chest chance 0, the other two 1: the fragment comes first, then one material.
        ObjectArrayList<ItemStack> loot = roll(0, 1, 1, "archaeology/desert_pyramid");
        assertEquals(2, loot.size());
        assertSame(ModItems.ADHESIVE_HEART_FRAGMENT.get(), loot.get(0).getItem());
        Item material = loot.get(1).getItem();
        assertTrue(material == ModItems.HEART_DUST.get() || material == ModItems.HEART_RESIN.get());
        // With adhesive and material chances at 0, a chest chance of 1 adds nothing to an
        // archaeology table.
        assertTrue(roll(1, 0, 0, "archaeology/desert_pyramid").isEmpty());
    }
}
