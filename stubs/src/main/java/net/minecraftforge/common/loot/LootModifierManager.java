// Stand-in for Forge 47, not the real thing.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager {
    private static final ResourceLocation INDEX = new ResourceLocation("forge", "loot_modifiers/global_loot_modifiers.json");

    private final List<IGlobalLootModifier> modifiers = new ArrayList<>();

    public LootModifierManager(ResourceManager resources) {
        try {
            if (resources.m_213713_(INDEX).isEmpty()) return;
            for (JsonElement entry : resources.readJson(INDEX).getAsJsonArray("entries")) {
                ResourceLocation id = new ResourceLocation(entry.getAsString());
                JsonObject json = resources.readJson(new ResourceLocation(id.getNamespace(), "loot_modifiers/" + id.m_135815_() + ".json"));
                modifiers.add(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString())).decodeJson(json));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (IGlobalLootModifier modifier : modifiers) generatedLoot = modifier.apply(generatedLoot, context);
        return generatedLoot;
    }
}
