// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final FoodProperties food;

    public Item(Properties props) {
        this.maxStackSize = props.maxStackSize;
        this.food = props.food;
    }

    @Override
    public Item asItem() { return this; }
    public int getMaxStackSize() { return maxStackSize; }
    public boolean isEdible() { return food != null; }

    /**
     * An edible item always gives CONSUME here, with no hunger check and no start of item use,
     * unlike Minecraft.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        return isEdible() ? InteractionResultHolder.m_19096_(stack) : InteractionResultHolder.pass(stack);
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (isEdible() && !(entity instanceof Player player && player.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }

    public static class Properties {
        private int maxStackSize = 64;
        private FoodProperties food;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
