// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties props) {
    }

    @Deprecated
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
        /**
         * The arguments are ignored, unlike Minecraft's Properties, which record strength and push
         * reaction for the block.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }
        public Properties m_222994_() { return this; }
        public Properties m_278166_(PushReaction reaction) { return this; }
    }
}
