// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    }

    /**
     * Does nothing, whereas Minecraft's setChanged marks the chunk as needing a save.
     */
    public void m_6596_() {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public void m_142466_(CompoundTag tag) {
    }
}
