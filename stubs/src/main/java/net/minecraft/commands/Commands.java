// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.commands;

import com.google.gson.JsonObject;

import java.io.IOException;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;

public class Commands {
    /**
     * Only /place template and /place structure followed by an id and three whole-number
     * coordinates are understood. The game runs every command through Brigadier and also accepts
     * relative coordinates such as ~.
     */
    public int m_230957_(CommandSourceStack source, String command) {
        String[] args = command.replaceFirst("^/", "").trim().split("\\s+");
        if (args.length < 6 || !args[0].equals("place") || !args[1].matches("template|structure")) {
            source.feedback().accept("Unknown command: " + command);
            return 0;
        }
        if (source.permission() < 2) {
            source.feedback().accept("You do not have permission to use this command");
            return 0;
        }
        ServerLevel level = source.level();
        ResourceLocation id = new ResourceLocation(args[2]);
        try {
            BlockPos pos = new BlockPos(Integer.parseInt(args[3]), Integer.parseInt(args[4]), Integer.parseInt(args[5]));
            ResourceLocation template = id;
            // Only the template of the first element in the start pool is placed, whereas the game
            // generates the whole structure from its pieces.
            if (args[1].equals("structure")) {
                ResourceManager resources = level.m_7654_().m_177941_();
                JsonObject structure = resources.readJson("worldgen/structure", id);
                JsonObject pool = resources.readJson("worldgen/template_pool", new ResourceLocation(structure.get("start_pool").getAsString()));
                template = new ResourceLocation(pool.getAsJsonArray("elements").get(0).getAsJsonObject()
                        .getAsJsonObject("element").get("location").getAsString());
            }
            if (level.m_215082_().m_230359_(template).m_230328_(level, pos, pos, new StructurePlaceSettings(), level.f_46441_, 2)) {
                if (args[1].equals("structure")) level.addStructureStart(id, pos);
                return 1;
            }
        } catch (IOException | RuntimeException e) {
            source.feedback().accept("Failed: " + e);
            return 0;
        }
        source.feedback().accept("Failed to place " + args[1] + " " + id);
        return 0;
    }
}
