// Stand-in for Minecraft 1.20.1's dedicated server console, not the real thing.
package net.minecraft.server;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

// Boots the mods and a server with one player, then runs one command a line from standard input
public class Main {
    private static MinecraftServer server;
    private static ServerPlayer player;

    /**
     * The game's server entry point parses options and loads a world from disk. This one instead
     * starts a fresh server with a random seed and a single player, and uses no world files.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.loadMods();
        server = new MinecraftServer(new Random().nextLong());
        player = server.addPlayer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int told = 0;
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                System.out.println(run(line.trim().split("\\s+"), line.trim()));
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
            List<String> received = player.f_8906_.received;
            for (; told < received.size(); told++) System.out.println(received.get(told));
        }
    }

    private static String run(String[] a, String line) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        Inventory inventory = player.m_150109_();
        switch (a[0]) {
            case "status":
                String status = level.m_46472_().m_135782_() + " at " + player.m_20183_() + ", health " + player.m_21223_() + " / " + player.m_21233_();
                for (int i = 0; i < 41; i++) {
                    if (!inventory.getItem(i).isEmpty()) status += "\n  slot " + i + ": " + inventory.getItem(i);
                }
                return status;
            case "tick":
                for (int i = Integer.parseInt(a[1]); i > 0; i--) server.tick();
                return "Tick " + server.m_129921_();
            case "give":
                ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1])), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                return stack.isEmpty() ? "Unknown item" : inventory.m_36054_(stack) ? "Given" : "No room";
            case "useitem":
                return player.useItemInSlot(Integer.parseInt(a[1])).toString();
            case "use":
                return player.useBlock(pos(a, 1)).toString();
            case "block":
                return String.valueOf(ForgeRegistries.BLOCKS.getKey(level.getBlockState(pos(a, 1)).getBlock()));
            case "place":
                return "Result " + server.m_129892_().m_230957_(server.m_129893_().m_81327_(level).m_81348_(player.m_20182_()), line);
            case "kill":
                if (a[1].equals("@s")) {
                    player.die();
                    player = server.respawn(player);
                    return "Respawned";
                }
                int killed = 0;
                for (ServerLevel each : server.getAllLevels()) {
                    for (Entity entity : each.getEntities()) {
                        if (entity instanceof ServerPlayer || !a[1].equals(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_())))) continue;
                        if (entity instanceof LivingEntity living) living.die();
                        else entity.m_146870_();
                        killed++;
                    }
                }
                return "Killed " + killed;
            case "tp":
                BlockPos to = pos(a, 2);
                player.m_8999_(server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(a[1]))),
                        to.m_123341_() + 0.5, to.m_123342_(), to.m_123343_() + 0.5, 0, 0);
                return "Teleported";
            case "loot":
                return "Loot: " + server.getLootModifierManager().apply(new ObjectArrayList<>(), new LootContext(new ResourceLocation(a[1]), level.f_46441_));
            default:
                return "Unknown command";
        }
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }
}
