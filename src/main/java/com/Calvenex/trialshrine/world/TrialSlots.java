/*
 * Lists the eight trials, one enum constant each, with the data the other classes read: display
 * text and color, the template to place, offsets from the slot origin for spawn, clear box and
 * exit, the boss entity id and a loading line. The ordinal doubles as the slot id.
 * TrialInstanceData sizes its flags from count(), TrialInstanceManager positions slot i by it, and
 * byId maps an id back, so reordering the constants changes which saved flag and which world
 * position each trial uses.
 */
package com.Calvenex.trialshrine.world;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public enum TrialSlots {

    /**
     * Slot 0, origin (0, 64, 0): spawn lands at (8, 88, 33), the clear box covers x 0..95, y
     * 64..124, z 0..64, and the exit is at (71, 96, 33).
     */
    NETHERITE_MONSTROSITY(
            "netherite_monstrosity",
            "Netherite Monstrosity",
            "Soulforge of Royal Ember",
            ChatFormatting.DARK_GRAY,
            new ResourceLocation("trialshrine", "soul_black_smith"),
            new BlockPos(8, 24, 33),
            new BlockPos(0, 0, 0),
            new BlockPos(96, 61, 65),
            new BlockPos(71, 32, 33),
            new ResourceLocation("cataclysm", "netherite_monstrosity"),
            "The air tastes of slag and oath… a warborn titan answers the call."
    ),

    /**
     * Slot 1, origin (10000, 64, 0): spawn lands at (10056, 105, 48) and the clear box spans x
     * 10000..10107.
     */
    ENDER_GUARDIAN(
            "ender_guardian",
            "Ender Guardian",
            "Void Manor Sentinel",
            ChatFormatting.DARK_PURPLE,
            new ResourceLocation("trialshrine", "ruined_citadel"),
            new BlockPos(56, 41, 48),
            new BlockPos(0, 0, 0),
            new BlockPos(108, 82, 127),
            new BlockPos(44, 33, 60),
            new ResourceLocation("cataclysm", "ender_guardian"),
            "The void folds inward… a manor sentinel turns its gaze on you."
    ),

    /**
     * Slot 2: the exit offset puts the exit at (20042, 98, 22), inside the box's x range
     * 20000..20082.
     */
    THE_HARBINGER(
            "harbinger",
            "The Harbinger",
            "Experimented Wither War-Engine",
            ChatFormatting.BLACK,
            new ResourceLocation("trialshrine", "ancient_factory"),
            new BlockPos(68, 34, 107),
            new BlockPos(0, 0, 0),
            new BlockPos(83, 66, 132),
            new BlockPos(42, 34, 22),
            new ResourceLocation("cataclysm", "the_harbinger"),
            "The metal doesn’t breathe… yet the air grows thin around it."
    ),

    /**
     * Slot 3: its 116-high box reaches from y 64 to y 179.
     */
    ANCIENT_REMNANT(
            "ancient_remnant",
            "Ancient Remnant",
            "Wrath of the Reawakened",
            ChatFormatting.GOLD,
            new ResourceLocation("trialshrine", "cursed_pyramid_c"),
            new BlockPos(49, 23, 19),
            new BlockPos(0, 0, 0),
            new BlockPos(109, 116, 119),
            new BlockPos(49, 24, 87),
            new ResourceLocation("cataclysm", "ancient_remnant"),
            "Sand remembers. Bone answers. An ancient wrath begins to move."
    ),

    /**
     * Slot 4: the widest box in X at 189 blocks, still far below the 10,000 slot spacing.
     */
    THE_LEVIATHAN(
            "leviathan",
            "The Leviathan",
            "Deepwater Prisoner of Reality Magic",
            ChatFormatting.DARK_BLUE,
            new ResourceLocation("trialshrine", "sunken_city_c1"),
            new BlockPos(177, 65, 52),
            new BlockPos(0, 0, 0),
            new BlockPos(189, 155, 103),
            new BlockPos(55, 30, 52),
            new ResourceLocation("cataclysm", "the_leviathan"),
            "The deep goes silent… reality bends where it sleeps."
    ),

    /**
     * Slot 5: spawn and exit sit at y 281 and y 282, and the 277-high box reaches y 340.
     */
    SCYLLA(
            "scylla",
            "Scylla",
            "A Human Who Drowns the Sky",
            ChatFormatting.AQUA,
            new ResourceLocation("trialshrine", "acropolis"),
            new BlockPos(24, 217, 104),
            new BlockPos(0, 0, 0),
            new BlockPos(140, 277, 205),
            new BlockPos(65, 218, 104),
            new ResourceLocation("cataclysm", "scylla"),
            "You hear heaven drawing closer… and something human waits above the clouds."
    ),

    /**
     * Slot 6: the exit at y 83 lies below the spawn at y 103.
     */
    MALEDICTUS(
            "maledictus",
            "Maledictus",
            "Sealed Prisoner of the Snow Prison",
            ChatFormatting.GREEN,
            new ResourceLocation("trialshrine", "frozen_prison_c"),
            new BlockPos(155, 39, 77),
            new BlockPos(0, 0, 0),
            new BlockPos(168, 151, 141),
            new BlockPos(61, 19, 78),
            new ResourceLocation("cataclysm", "maledictus"),
            "Cold chains rattle in the snow… a cursed soul spreads its wings."
    ),

    /**
     * Slot 7, the last constant; byId falls back to slot 0, not this one, for out-of-range ids.
     */
    IGNIS(
            "ignis",
            "Ignis",
            "Everburning Remnant of the Nether",
            ChatFormatting.RED,
            new ResourceLocation("trialshrine", "burning_arena"),
            new BlockPos(50, 49, 76),
            new BlockPos(0, 0, 0),
            new BlockPos(102, 94, 96),
            new BlockPos(50, 49, 45),
            new ResourceLocation("cataclysm", "ignis"),
            "A flame that never learned to die reaches for you."
    );

    /**
     * Distinct from the slot id, which is the ordinal.
     */
    public final String id;
    public final String title;
    public final String subtitle;
    public final ChatFormatting color;

    /**
     * Placed at the slot origin by TrialReset.reset through TrialCommandPlacer.
     */
    public final ResourceLocation templateId;
    public final BlockPos spawnOffset; // relative to slot origin
    /**
     * Every constant uses (0, 0, 0), so each clear box starts at the slot origin itself.
     */
    public final BlockPos clearMin;    // relative to slot origin
    /**
     * A block count, not a max corner: the last covered block is clearMin + size - 1 on each axis.
     */
    public final BlockPos clearSize;   // positive size

    /** Exit position, relative to slot origin. */
    public final BlockPos exitOffset;

    /**
     * Compared with entity registry names when deduplicating bosses; null makes dedupeBoss return
     * at once.
     */
    public final ResourceLocation bossId;
    public final String loadingLine;

    TrialSlots(
            String id,
            String title,
            String subtitle,
            ChatFormatting color,
            ResourceLocation templateId,
            BlockPos spawnOffset,
            BlockPos clearMin,
            BlockPos clearSize,
            BlockPos exitOffset,
            ResourceLocation bossId,
            String loadingLine
    ) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.templateId = templateId;
        this.spawnOffset = spawnOffset;
        this.clearMin = clearMin;
        this.clearSize = clearSize;
        this.exitOffset = exitOffset;
        this.bossId = bossId;
        this.loadingLine = loadingLine;
    }

    /**
     * Out-of-range ids, including the -1 a full allocation returns, map to the first constant
     * instead of throwing, so callers must check ids themselves.
     */
    public static TrialSlots byId(int id) {
        TrialSlots[] v = values();
        if (id < 0 || id >= v.length) return v[0];
        return v[id];
    }

    /**
     * Equals the number of constants, eight here; values() builds a new array on each call.
     */
    public static int count() {
        return values().length;
    }
}
