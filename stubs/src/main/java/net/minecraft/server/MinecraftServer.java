// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

public class MinecraftServer {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    private static final Pattern DIMENSION = Pattern.compile("data/([^/]+)/dimension/([^/]+)\\.json");

    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final ResourceManager resources = new ResourceManager() {};
    private final Commands commands = new Commands();
    private final StructureTemplateManager structures = new StructureTemplateManager(resources);
    private final LootModifierManager lootModifiers = new LootModifierManager(resources);
    private int tickCount;

    public MinecraftServer(long seed) {
        levels.put(OVERWORLD, new ServerLevel(this, OVERWORLD, seed));
        for (String path : ModLoader.resources()) {
            Matcher m = DIMENSION.matcher(path);
            if (!m.matches()) continue;
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(m.group(1), m.group(2)));
            levels.put(key, new ServerLevel(this, key, seed));
        }
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel overworld() { return levels.get(OVERWORLD); }
    public Collection<ServerLevel> getAllLevels() { return levels.values(); }
    public int m_129921_() { return tickCount; }

    /**
     * Only the counter advances and a single ServerTickEvent is posted. The game with Forge posts
     * a START event and an END event around ticking every level, entity and player.
     */
    public void tick() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(this));
    }

    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(overworld(), new Vec3(0.5, 64, 0.5), 4, System.out::println);
    }

    public Commands m_129892_() { return commands; }
    public ResourceManager m_177941_() { return resources; }
    public StructureTemplateManager getStructureManager() { return structures; }
    public LootModifierManager getLootModifierManager() { return lootModifiers; }

    public ServerPlayer addPlayer() {
        ServerPlayer player = new ServerPlayer(this, overworld(), UUID.randomUUID());
        player.f_8906_ = new ServerGamePacketListenerImpl();
        spawn(player);
        return player;
    }

    public ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer player = new ServerPlayer(this, overworld(), old.m_20148_());
        player.f_8906_ = old.f_8906_;
        CompoundTag oldData = old.getPersistentData();
        if (oldData.m_128441_(Player.PERSISTED_NBT_TAG)) {
            player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, oldData.m_128423_(Player.PERSISTED_NBT_TAG));
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        spawn(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
        return player;
    }

    /**
     * Every spawn and respawn lands at 0.5, 64, 0.5 in the overworld, whereas the game uses the
     * player's respawn point or the world spawn.
     */
    private void spawn(ServerPlayer player) {
        overworld().m_7967_(player);
        player.setPos(0.5, 64, 0.5);
    }
}
