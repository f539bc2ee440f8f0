// Stand-in for Forge 47, not the real thing.
package net.minecraftforge.common.loot;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public interface IGlobalLootModifier {
    /**
     * Any non-empty conditions array is rejected, whereas Forge's codec decodes each loot
     * condition.
     */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = json -> {
        if (!json.getAsJsonArray().isEmpty()) throw new JsonParseException("No loot condition types in the stand-in");
        return new LootItemCondition[0];
    };

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
