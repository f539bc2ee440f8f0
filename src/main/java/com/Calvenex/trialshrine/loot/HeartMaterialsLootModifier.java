/*
 * Adds the mod's heart materials to loot as it is generated, choosing what to add from the path of
 * the loot table being rolled. The codec reads the standard conditions plus three chance values
 * from the modifier's JSON and builds an instance through the constructor, and Forge then calls
 * doApply with the loot already rolled. Chest tables, except those on a fixed exclusion list, get
 * one roll for dust or resin. Archaeology tables get two independent rolls. All other tables pass
 * through unchanged.
 */
package com.Calvenex.trialshrine.loot;

import com.Calvenex.trialshrine.registry.ModItems;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

public class HeartMaterialsLootModifier extends LootModifier {

    /**
     * The field names here must match the keys in the loot modifier JSON, and each value is
     * compared with its own fresh random roll in doApply.
     */
    public static final Codec<HeartMaterialsLootModifier> CODEC = RecordCodecBuilder.create(inst -> codecStart(inst)
            .and(Codec.FLOAT.fieldOf("chest_material_chance").forGetter(m -> m.chestMaterialChance))
            .and(Codec.FLOAT.fieldOf("arch_adhesive_chance").forGetter(m -> m.archAdhesiveChance))
            .and(Codec.FLOAT.fieldOf("arch_material_chance").forGetter(m -> m.archMaterialChance))
            .apply(inst, HeartMaterialsLootModifier::new));

    private final float chestMaterialChance;
    private final float archAdhesiveChance;
    private final float archMaterialChance;

    public HeartMaterialsLootModifier(LootItemCondition[] conditions,
                                      float chestMaterialChance,
                                      float archAdhesiveChance,
                                      float archMaterialChance) {
        super(conditions);
        this.chestMaterialChance = chestMaterialChance;
        this.archAdhesiveChance = archAdhesiveChance;
        this.archMaterialChance = archMaterialChance;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        ResourceLocation tableId = context.getQueriedLootTableId();
        // A context without a queried table id can't be sorted into chest or archaeology, so its
        // loot is returned untouched.
        if (tableId == null) return generatedLoot;

        String path = tableId.m_135815_();
        RandomSource rand = context.m_230907_();

        // Only the path part of the id is tested, so a chest table from any namespace, such as
        // "othermod:chests/ruin", qualifies as well.
        if (path.startsWith("chests/") && !isExcludedChest(path)) {
            // Chance for Heart Dust or Heart Resin
            if (rand.m_188501_() < chestMaterialChance) {
                generatedLoot.add(new ItemStack(pickDustOrResin(rand), 1));
            }
            return generatedLoot;
        }

        if (path.startsWith("archaeology/")) {
            // Adhesive heart fragment + sometimes material
            if (rand.m_188501_() < archAdhesiveChance) {
                generatedLoot.add(new ItemStack(ModItems.ADHESIVE_HEART_FRAGMENT.get(), 1));
            }
            // This roll is independent of the adhesive roll, so one archaeology roll can add none,
            // one or both extra items.
            if (rand.m_188501_() < archMaterialChance) {
                generatedLoot.add(new ItemStack(pickDustOrResin(rand), 1));
            }
            return generatedLoot;
        }

        return generatedLoot;
    }

    private static boolean isExcludedChest(String path) {
        // vanilla chests to exclude
        if (path.startsWith("chests/village")) return true;
        if (path.equals("chests/shipwreck_map")) return true;
        if (path.equals("chests/shipwreck_supply")) return true;
        if (path.equals("chests/shipwreck_treasure")) return true;
        if (path.equals("chests/spawn_bonus_chest")) return true;
        return false;
    }

    private static Item pickDustOrResin(RandomSource rand) {
        // The boolean from the same random source picks dust when it is true and resin when it is
        // false.
        return rand.m_188499_() ? ModItems.HEART_DUST.get() : ModItems.HEART_RESIN.get();
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
