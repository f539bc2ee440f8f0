// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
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

    public void m_36246_(Stat<?> stat) {
    }

    public void m_5661_(Component message, boolean actionBar) {
    }
}
