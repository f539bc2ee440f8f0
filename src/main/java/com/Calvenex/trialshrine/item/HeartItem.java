package com.Calvenex.trialshrine.item;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Eating a heart adds one heart (2 max health) for good. All eaten hearts share one permanent
 * modifier under this item's UUID, whose amount grows by 2 each time.
 */
public class HeartItem extends Item {
    private static final UUID HEART_UUID = UUID.fromString("0e3b6f4e-8a51-4c2d-9b7e-3f1a2d6c8e40");

    public HeartItem(Properties props) {
        super(props);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        AttributeInstance inst = entity.m_21051_(Attributes.f_22276_);
        if (!level.f_46443_ && inst != null) {
            // The old modifier is replaced, since the same UUID cannot be added twice.
            AttributeModifier old = inst.m_22111_(HEART_UUID);
            double amount = (old == null ? 0.0 : old.m_22218_()) + 2.0; // one heart
            inst.m_22120_(HEART_UUID);
            inst.m_22125_(new AttributeModifier(HEART_UUID, "trialshrine_heart", amount, AttributeModifier.Operation.ADDITION));
        }
        // Used up as food is
        return super.m_5922_(stack, level, entity);
    }
}
