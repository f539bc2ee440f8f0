package com.Calvenex.trialshrine;

import com.Calvenex.trialshrine.util.TrialPlayerData;
import com.Calvenex.trialshrine.world.TrialInstanceManager;
import com.Calvenex.trialshrine.world.TrialReset;
import com.Calvenex.trialshrine.world.TrialSlots;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Boots the mod once through the stand-in loader; each test gets a new server with one player. */
public class TestGame {
    public static final BlockPos SHRINE = new BlockPos(40, 64, 40);

    public final MinecraftServer server;
    public final ServerLevel overworld;
    public final ServerLevel trial;
    public ServerPlayer player;

    public TestGame(long seed) throws Exception {
        ModLoader.loadMods();
        server = new MinecraftServer(seed);
        overworld = server.overworld();
        trial = server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("trialshrine", "trial_test")));
        player = server.addPlayer();
    }

    public static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    public void give(String id, int count) {
        player.m_150109_().m_36054_(new ItemStack(item(id), count));
    }

    /** Five dirt and one eaten heart (max health 22): what a player holds before a trial. */
    public void holdDirtAndEatAHeart() {
        give("minecraft:dirt", 5);
        give("trialshrine:heart", 1);
        player.useItemInSlot(1);
    }

    public int count(String id) {
        int total = 0;
        for (int slot = 0; slot < 41; slot++) {
            ItemStack stack = player.m_150109_().getItem(slot);
            if (stack.getItem() == item(id)) total += stack.getCount();
        }
        return total;
    }

    public void placeShrine() {
        server.m_129892_().m_230957_(server.m_129893_(), "place structure trialshrine:trial_shrine 40 64 40");
    }

    /** Places a shrine, uses it and waits for the teleport; returns the slot taken. */
    public int startTrial() {
        placeShrine();
        player.useBlock(SHRINE);
        tick(5);
        return TrialPlayerData.getSlotId(player);
    }

    public List<LivingEntity> bosses(int slot) {
        TrialSlots trialSlot = TrialSlots.byId(slot);
        return trial.m_6443_(LivingEntity.class, TrialReset.arenaBox(TrialInstanceManager.slotOrigin(slot), trialSlot),
                e -> trialSlot.bossId.equals(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_())));
    }

    /** Kills the slot's boss and waits until the exit stands. */
    public BlockPos winTrial(int slot) {
        bosses(slot).get(0).die();
        tick(90);
        return TrialInstanceManager.slotOrigin(slot).m_121955_(TrialSlots.byId(slot).exitOffset);
    }

    /** A cataclysm boss (or any living type) added to the trial dimension at pos. */
    public LivingEntity spawn(String typeId, BlockPos pos) {
        LivingEntity entity = (LivingEntity) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(typeId)).create(trial);
        entity.setPos(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        trial.m_7967_(entity);
        return entity;
    }

    public List<String> told() {
        return player.f_8906_.received;
    }
}
