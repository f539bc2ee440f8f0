/*
 * Places a structure template by building a place template command string and running it through
 * the server's command dispatcher, using a source that is bound to the given level and positioned
 * from the target block. The dispatcher's integer result is returned to the caller.
 */
package com.Calvenex.trialshrine.world;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/**
 * Places a structure template by running /place template server-side.
 */
public final class TrialCommandPlacer {
    private TrialCommandPlacer() {}

    public static int placeTemplate(ServerLevel level, ResourceLocation templateId, BlockPos pos) {
        MinecraftServer server = level.m_7654_();

        // Permission level 4 is the highest, and place template is an operator command; binding
        // the source to level makes placement happen in that level.
        CommandSourceStack src = server.m_129893_().m_81325_(4) // op perms
                .m_81327_(level)
                .m_81348_(Vec3.m_82512_(pos));

        // Example: template trialshrine:acropolis at (50000, 64, 0) gives "place template
        // trialshrine:acropolis 50000 64 0 none none 1.0 0", meaning no rotation, no mirror, full
        // integrity and seed 0.
        String cmd = "place template "
                + templateId + " "
                + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_()
                + " none none 1.0 0";

        return server.m_129892_().m_230957_(src, cmd);
    }
}
