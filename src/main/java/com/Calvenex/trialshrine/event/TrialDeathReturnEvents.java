/*
 * Carries trial state across player death and uses it to undo a trial on respawn. The clone
 * handler copies the trialshrine compound from the old player's persistent data to the new one,
 * which the respawn handler then reads: if the player still has a saved inventory and is marked in
 * a trial, the slot is released, the inventory restored, trial hearts cleared, the player sent
 * back and the trial state wiped.
 */
package com.Calvenex.trialshrine.event;

import com.Calvenex.trialshrine.util.TrialPlayerData;
import com.Calvenex.trialshrine.world.TrialInstanceManager;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TrialDeathReturnEvents {

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // Nothing is copied unless both the old and the new player are server players.
        if (event.getOriginal() instanceof ServerPlayer oldP &&
                event.getEntity() instanceof ServerPlayer newP) {
            // Copy persistent data from old player to new player
            newP.getPersistentData().m_128365_("trialshrine", oldP.getPersistentData().m_128469_("trialshrine").m_6426_());
        }
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;

        if (TrialPlayerData.hasSavedInventory(sp) && TrialPlayerData.isInTrial(sp)) {
            int slotId = TrialPlayerData.getSlotId(sp);

            // Look up the trial dimension on this player's server
            ServerLevel trialLevel = sp.m_20194_().m_129880_(
                    ResourceKey.m_135785_(Registries.f_256858_,
                            new ResourceLocation("trialshrine", "trial_test"))
            );

            // Only release if we tracked a slot that was used
            if (trialLevel != null && slotId != -1) {
                TrialInstanceManager.release(trialLevel, slotId);
            }

            // These steps run even when the trial level or slot id is missing; only the slot
            // release depends on them.
            TrialPlayerData.restoreInventory(sp);
            TrialPlayerData.clearTrialHearts(sp);
            TrialPlayerData.teleportBack(sp);
            TrialPlayerData.clearTrialState(sp);
        }
    }
}
