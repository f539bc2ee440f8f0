package com.Calvenex.trialshrine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Calvenex.trialshrine.block.TrialExitBlock;
import com.Calvenex.trialshrine.block.TrialShrineCoreBlock;
import com.Calvenex.trialshrine.item.HeartItem;
import com.Calvenex.trialshrine.item.SeekerEyeItem;
import com.Calvenex.trialshrine.loot.HeartMaterialsLootModifier;
import com.Calvenex.trialshrine.registry.ModBlockEntities;
import com.Calvenex.trialshrine.world.TrialInstanceManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class BootTest {
    private static ResourceLocation id(String path) {
        return new ResourceLocation("trialshrine", path);
    }

    @Test
    void bootRegistersEverythingAndSubscribesBothEventClasses() throws Exception {
        TestGame game = new TestGame(1);
        for (String item : new String[] {"broken_heart", "heart_dust", "heart_resin", "adhesive_heart_fragment"}) {
            assertNotNull(ForgeRegistries.ITEMS.getValue(id(item)), item);
        }
        assertInstanceOf(HeartItem.class, ForgeRegistries.ITEMS.getValue(id("heart")));
        assertInstanceOf(SeekerEyeItem.class, ForgeRegistries.ITEMS.getValue(id("seeker_eye")));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(id("trial_shrine_core")));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(id("trial_exit")));
        assertInstanceOf(TrialShrineCoreBlock.class, ForgeRegistries.BLOCKS.getValue(id("trial_shrine_core")));
        assertInstanceOf(TrialExitBlock.class, ForgeRegistries.BLOCKS.getValue(id("trial_exit")));
        assertSame(ModBlockEntities.TRIAL_SHRINE_CORE.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id("trial_shrine_core")));
        assertSame(HeartMaterialsLootModifier.CODEC, ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(id("heart_materials")));

        // TrialDeathReturnEvents: the clone carries the trial compound
        ServerPlayer old = game.player;
        CompoundTag trialData = new CompoundTag();
        trialData.m_128405_("SlotId", 3);
        old.getPersistentData().m_128365_("trialshrine", trialData);
        ServerPlayer fresh = game.server.addPlayer();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, true));
        assertEquals(3, fresh.getPersistentData().m_128469_("trialshrine").m_128451_("SlotId"));

        // TrialBossDeathHandler: slot 0's boss dying in its box starts the win flow
        LivingEntity boss = game.spawn("cataclysm:netherite_monstrosity", TrialInstanceManager.slotOrigin(0).m_7918_(5, 5, 5));
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(boss));
        assertFalse(TrialInstanceManager.markExitPending(0));
        game.tick(90);
        assertTrue(TrialInstanceManager.markExitPending(0));
        TrialInstanceManager.clearExitPending(0);
    }

    @Test
    void eatingTwoHeartsAddsTwoHeartsForGood() throws Exception {
        TestGame game = new TestGame(1);
        game.give("trialshrine:heart", 2);
        game.player.useItemInSlot(0);
        assertEquals(22.0F, game.player.m_21233_());
        game.player.useItemInSlot(1);
        assertEquals(24.0F, game.player.m_21233_());
        assertEquals(0, game.count("trialshrine:heart"));
    }
}
