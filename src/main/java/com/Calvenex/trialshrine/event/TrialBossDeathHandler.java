/*
 * Turns the death of a trial boss into a win. When an entity dies in the trial_test dimension at a
 * position TrialInstanceManager maps to a slot, and its registry id matches that slot's bossId,
 * each player tied to the slot is flagged as cleared and shown a title. A task scheduled through
 * TrialTasks for the tick the title ends places the exit block at the slot origin plus exitOffset.
 * markExitPending and clearExitPending bracket this flow, so the handler returns early while a win
 * for that slot is still pending.
 */
package com.Calvenex.trialshrine.event;

import com.Calvenex.trialshrine.registry.ModBlocks;
import com.Calvenex.trialshrine.util.TrialPlayerData;
import com.Calvenex.trialshrine.util.TrialTasks;
import com.Calvenex.trialshrine.world.TrialInstanceManager;
import com.Calvenex.trialshrine.world.TrialSlots;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "trialshrine")
public final class TrialBossDeathHandler {

    private static final ResourceKey<Level> TRIAL_DIM =
            ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("trialshrine", "trial_test"));

    /**
     * Title timings in ticks; they go to clients in the animation packet and are also summed to
     * time the exit placement.
     */
    private static final int FADE_IN = 10;
    private static final int STAY = 60;
    private static final int FADE_OUT = 20;
    // Title sequence total = FADE_IN + STAY + FADE_OUT = 90

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        LivingEntity dead = event.getEntity();
        if (!(dead.m_9236_() instanceof ServerLevel level)) return;
        if (!level.m_46472_().equals(TRIAL_DIM)) return;

        int slotId = TrialInstanceManager.findSlotForPos(dead.m_20183_());
        // A negative slot id means the position lies in no known slot, so deaths outside any trial
        // instance are ignored.
        if (slotId < 0) return;

        TrialSlots trial = TrialSlots.byId(slotId);

        ResourceLocation deadId = ForgeRegistries.ENTITY_TYPES.getKey(dead.m_6095_());
        if (deadId == null) return;
        // Only the slot's own boss counts; other mobs dying in the arena do nothing.
        if (!deadId.equals(trial.bossId)) return;

        // Guard: only one win flow per slot at a time.
        if (!TrialInstanceManager.markExitPending(slotId)) return;

        Component title = Component.m_237113_("You've proven your soul")
                .m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD);
        Component subtitle = Component.m_237113_("The shrine offers a path.")
                .m_130944_(ChatFormatting.DARK_AQUA, ChatFormatting.ITALIC);

        // Mark every player in this slot as cleared and show the victory title
        for (ServerPlayer sp : level.m_6907_()) {
            if (TrialPlayerData.getSlotId(sp) == slotId) {
                TrialPlayerData.setTrialCleared(sp, true);   // mark as "won"
                showTitle(sp, title, subtitle);
            }
        }

        MinecraftServer server = level.m_7654_();
        // With 10 + 60 + 20 this is 90 ticks, so the exit appears just as the title finishes
        // fading out.
        int totalAfterDeath = FADE_IN + STAY + FADE_OUT;

        TrialTasks.schedule(server,
                server.m_129921_() + totalAfterDeath,
                () -> {
                    // The finally block clears the pending flag even if placing blocks throws, so
                    // a failed placement cannot block later wins in this slot.
                    try {
                        BlockPos origin = TrialInstanceManager.slotOrigin(slotId);
                        BlockPos exitPos = origin.m_121955_(trial.exitOffset);

                        // Clear the spot, then place the exit
                        level.m_7731_(exitPos, Blocks.f_50016_.m_49966_(), 3);
                        // exitPos is set to air before the exit block is placed on it, and the
                        // position from exitPos.m_7494_() is emptied too.
                        level.m_7731_(exitPos.m_7494_(), Blocks.f_50016_.m_49966_(), 3);
                        level.m_7731_(exitPos, ModBlocks.TRIAL_EXIT.get().m_49966_(), 3);
                    } finally {
                        // Allow another win flow for this slot
                        TrialInstanceManager.clearExitPending(slotId);
                    }
                }
        );
    }

    private static void showTitle(ServerPlayer sp, Component title, Component subtitle) {
        // Players whose connection field is null get no title.
        if (sp.f_8906_ == null) return;
        sp.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(FADE_IN, STAY, FADE_OUT));
        sp.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
        sp.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
    }
}
