// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Player extends LivingEntity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    public AbstractContainerMenu f_36096_ = new AbstractContainerMenu() {};

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
        this.height = 1.8F;
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getItem(inventory.f_35977_) : inventory.f_35976_.get(0);
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20227_(0.5), m_20189_(), stack);
        m_9236_().m_7967_(entity);
        return entity;
    }

    // Selects a hotbar slot and uses the item held; eating completes at once
    public InteractionResult useItemInSlot(int slot) {
        inventory.f_35977_ = slot;
        ItemStack held = m_21120_(InteractionHand.MAIN_HAND);
        InteractionResult result = held.getItem().m_7203_(m_9236_(), this, InteractionHand.MAIN_HAND).result();
        if (result == InteractionResult.CONSUME && held.getItem().isEdible()) held.getItem().m_5922_(held, m_9236_(), this);
        return result;
    }

    // Right-clicks the block at pos with the main hand
    public InteractionResult useBlock(BlockPos pos) {
        BlockState state = m_9236_().getBlockState(pos);
        return state.getBlock().m_6227_(state, m_9236_(), pos, this, InteractionHand.MAIN_HAND, null);
    }

    /**
     * Records nothing, and ServerPlayer here doesn't override it, so stats are never counted,
     * unlike Minecraft's server player.
     */
    public void m_36246_(Stat<?> stat) {
    }

    public void m_5661_(Component message, boolean actionBar) {
    }
}
