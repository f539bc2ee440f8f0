package com.Calvenex.trialshrine.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs each task on the first server tick at or after its tick. The server's own queue (m_6937_)
 * is no scheduler: it runs a TickTask as soon as it has spare time, whatever its tick.
 */
@Mod.EventBusSubscriber(modid = "trialshrine")
public final class TrialTasks {
    private record Pending(MinecraftServer server, int tick, Runnable task) { }

    private static final List<Pending> PENDING = new ArrayList<>();

    public static void schedule(MinecraftServer server, int tick, Runnable task) {
        PENDING.add(new Pending(server, tick, task));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        MinecraftServer server = event.getServer();
        List<Pending> due = PENDING.stream().filter(p -> p.server == server && p.tick <= server.m_129921_()).toList();
        PENDING.removeAll(due);
        due.forEach(p -> p.task.run());
    }
}
