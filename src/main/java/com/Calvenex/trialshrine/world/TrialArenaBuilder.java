/*
 * Writes a placeholder arena around an origin in a server level. It lays a 9 by 9 floor at the
 * origin's height, adds a five-block column whose block is picked by slot id, and draws a 13 by 13
 * outline two blocks outside the floor. Each call overwrites whatever blocks were at those
 * positions.
 */
package com.Calvenex.trialshrine.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Builds a small placeholder arena at the given origin.
 */
public class TrialArenaBuilder {

    public static void buildPlaceholder(ServerLevel level, BlockPos origin, int slotId) {
        // platform
        for (int x = -4; x <= 4; x++) {
            // x and z each run from -4 to 4 inclusive, giving 81 floor positions centred on the
            // origin.
            for (int z = -4; z <= 4; z++) {
                level.m_46597_(origin.m_7918_(x, 0, z), Blocks.f_50069_.m_49966_()); // stone
            }
        }

        // pillar with a block indicating slot (cheap identifier)
        Block marker;
        // Slot ids 0 through 7 each get their own marker. Any other id, negative ones included,
        // shares the default block, so arenas past the eighth can't be told apart by marker.
        switch (slotId) {
            case 0 -> marker = Blocks.f_50504_;
            case 1 -> marker = Blocks.f_50501_;
            case 2 -> marker = Blocks.f_50503_;
            case 3 -> marker = Blocks.f_50494_;
            case 4 -> marker = Blocks.f_50500_;
            case 5 -> marker = Blocks.f_50543_;
            case 6 -> marker = Blocks.f_50499_;
            case 7 -> marker = Blocks.f_50495_;
            default -> marker = Blocks.f_50505_; // fallback
        }

        // The column starts one block above the origin, so it stands on the floor; y 0..4 fills
        // heights origin+1 to origin+5.
        BlockPos p = origin.m_6630_(1);
        for (int y = 0; y < 5; y++) {
            level.m_46597_(p.m_6630_(y), marker.m_49966_());
        }

        // rim to visualize bounds (placeholder)
        for (int x = -6; x <= 6; x++) {
            // Rim rows at z = -6 and z = 6 span x -6..6 at the floor's height, leaving a one-block
            // gap ring at distance 5.
            level.m_46597_(origin.m_7918_(x, 0, -6), Blocks.f_50652_.m_49966_());
            level.m_46597_(origin.m_7918_(x, 0, 6), Blocks.f_50652_.m_49966_());
        }
        // This loop writes the four corners a second time, setting the same block again.
        for (int z = -6; z <= 6; z++) {
            level.m_46597_(origin.m_7918_(-6, 0, z), Blocks.f_50652_.m_49966_());
            level.m_46597_(origin.m_7918_(6, 0, z), Blocks.f_50652_.m_49966_());
        }
    }
}
