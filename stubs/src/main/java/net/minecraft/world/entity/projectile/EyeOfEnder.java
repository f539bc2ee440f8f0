// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EyeOfEnder extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private BlockPos target;
    private boolean f_36954_;

    public EyeOfEnder(Level level, double x, double y, double z) {
        super(EntityType.EYE_OF_ENDER, level);
        setPos(x, y, z);
    }

    public void m_36972_(ItemStack stack) { this.item = stack.m_255036_(1); }

    /**
     * Keeps the exact position, unlike Minecraft, which aims at a point at most 12 blocks toward a
     * farther target.
     */
    public void m_36967_(BlockPos pos) {
        this.target = pos;
        this.f_36954_ = m_9236_().f_46441_.m_188503_(5) > 0;
    }

    public BlockPos getTarget() { return target; }
}
