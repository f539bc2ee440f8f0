// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance(Attributes.f_22276_);
    private final RandomSource random = RandomSource.create(uuid.getLeastSignificantBits());
    private float health;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.health = m_21233_();
    }

    /**
     * Gives null for every attribute but max health in this stub, unlike Minecraft, which serves
     * any attribute registered for the entity type.
     */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attribute == Attributes.f_22276_ ? maxHealth : null;
    }

    public float m_21223_() { return Math.min(health, m_21233_()); }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public final float m_21233_() { return (float) maxHealth.m_22135_(); }
    public ItemStack m_21120_(InteractionHand hand) { return ItemStack.EMPTY; }
    public RandomSource m_217043_() { return random; }

    /**
     * Takes no damage source, and only zeroes health, posts the death event and flags the entity
     * as removed.
     */
    public void die() {
        m_21153_(0);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
        m_146870_();
    }
}
