/*
 * Gives a player the items listed in a JSON kit read from the server's resources at
 * trialshrine:kits/<trialId>.json. applyKit loads and parses the file and hands each entry of its
 * items array to giveOne, which builds a stack and puts it where the entry names. Failures are
 * sent to the player as text instead of being thrown.
 */
package com.Calvenex.trialshrine.kit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class KitManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static void applyKit(ServerPlayer sp, String trialId) {
        String path = "kits/" + trialId + ".json";
        ResourceLocation loc = new ResourceLocation("trialshrine", path);
        ResourceManager rm = sp.f_8924_.m_177941_();

        try {
            Resource res = rm.m_213713_(loc).orElse(null);
            if (res == null) {
                sp.m_213846_(Component.m_237113_("Kit missing: " + loc));
                return;
            }

            JsonObject root;
            try (InputStreamReader reader = new InputStreamReader(res.m_215507_(), StandardCharsets.UTF_8)) {
                root = JsonParser.parseReader(reader).getAsJsonObject();
            }
            JsonArray items = root.getAsJsonArray("items");
            // getAsJsonArray returns null when the key is absent, which gives this message; a
            // value that is not an array throws instead and ends in the catch below.
            if (items == null) {
                sp.m_213846_(Component.m_237113_("Kit has no 'items' array: " + loc));
                return;
            }

            for (JsonElement el : items) {
                giveOne(sp, el.getAsJsonObject());
            }
        } catch (Exception e) {
            sp.m_213846_(Component.m_237113_("Failed to load kit: " + loc + " (" + e.getClass().getSimpleName() + ")"));
        }
    }

    private static void giveOne(ServerPlayer sp, JsonObject o) throws Exception {
        // Only id is required; without it the get returns null and the resulting exception stops
        // the rest of the kit. For example {"id":"minecraft:bread","count":0} puts one bread in
        // the inventory, since count is raised to at least 1.
        String id = o.get("id").getAsString();
        int count = o.has("count") ? o.get("count").getAsInt() : 1;
        String slot = o.has("slot") ? o.get("slot").getAsString() : "inventory";
        String nbt = o.has("nbt") ? o.get("nbt").getAsString() : null;

        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            sp.m_213846_(Component.m_237113_("Unknown item in kit: " + id));
            return;
        }

        ItemStack stack = new ItemStack(item, Math.max(1, count));
        if (nbt != null && !nbt.isBlank()) {
            CompoundTag tag = TagParser.m_129359_(nbt);
            stack.m_41751_(tag);
        }

        // Armor indices run from 3 for head down to 0 for feet; these and offhand overwrite the
        // slot's current item, and any other slot value, including a misspelling, goes to the
        // default branch.
        switch (slot) {
            case "head" -> sp.m_150109_().f_35975_.set(3, stack);
            case "chest" -> sp.m_150109_().f_35975_.set(2, stack);
            case "legs" -> sp.m_150109_().f_35975_.set(1, stack);
            case "feet" -> sp.m_150109_().f_35975_.set(0, stack);
            case "offhand" -> sp.m_150109_().f_35976_.set(0, stack);
            case "mainhand" -> sp.m_150109_().m_6836_(sp.m_150109_().f_35977_, stack);
            default -> sp.m_150109_().m_36054_(stack);
        }
        sp.f_36096_.m_38946_();
    }
}
