/*
 * Places a structure template directly through the level's template manager, not by command, with
 * no rotation or mirroring, and reports whether placement happened.
 */
package com.Calvenex.trialshrine.world;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public final class TrialTemplatePlacer {
    private TrialTemplatePlacer() {}

    /** Places a structure template (namespace:path) at origin. */
    public static boolean place(ServerLevel level, ResourceLocation templateId, BlockPos origin) {
        StructureTemplate template = level.m_215082_().m_230359_(templateId);
        // A null template ends the call with false before any block is written.
        if (template == null) return false;

        StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_74379_(Rotation.NONE)
                .m_74377_(Mirror.NONE)
                .m_74392_(false);

        // origin is used for both position arguments
        return template.m_230328_(level, origin, origin, settings, level.f_46441_, 3);
    }
}
