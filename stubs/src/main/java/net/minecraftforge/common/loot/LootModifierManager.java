// Stand-in for Forge 47, not the real thing.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.FileNotFoundException;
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
    private static final ResourceLocation INDEX = new ResourceLocation("forge", "global_loot_modifiers");

    private final List<IGlobalLootModifier> modifiers = new ArrayList<>();

    public LootModifierManager(ResourceManager resources) {
        try {
            JsonObject index;
            try {
                index = resources.readJson("loot_modifiers", INDEX);
            } catch (FileNotFoundException e) {
                return;
            }
            // Only one index file is read, with no replace merging, and a bad entry fails the
            // whole load; Forge merges indexes across packs and logs and skips bad entries.
            for (JsonElement entry : index.getAsJsonArray("entries")) {
                JsonObject json = resources.readJson("loot_modifiers", new ResourceLocation(entry.getAsString()));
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
