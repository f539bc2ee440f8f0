// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.entity.player;

import java.util.Objects;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.withSize(1, ItemStack.EMPTY);
    public int f_35977_;

    /**
     * Any index of 40 or more reads the offhand here, unlike Minecraft, which gives EMPTY for an
     * index past the last slot.
     */
    public ItemStack getItem(int slot) {
        return slot < 36 ? items.get(slot) : slot < 40 ? f_35975_.get(slot - 36) : f_35976_.get(0);
    }

    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 36) items.set(slot, stack);
        else if (slot < 40) f_35975_.set(slot - 36, stack);
        else f_35976_.set(0, stack);
    }

    /**
     * Scans only the 36 main slots in order, merging before filling empty slots. Unlike Minecraft,
     * it doesn't try the selected or offhand slot first when merging.
     */
    public boolean m_36054_(ItemStack stack) {
        int before = stack.getCount();
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            ItemStack slot = items.get(i);
            if (!slot.isEmpty() && slot.getItem() == stack.getItem() && Objects.equals(slot.getTag(), stack.getTag())) {
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - slot.getCount());
                if (moved > 0) {
                    slot.m_41774_(-moved);
                    stack.m_41774_(moved);
                }
            }
        }
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
                items.set(i, stack.m_255036_(moved));
                stack.m_41774_(moved);
            }
        }
        return stack.getCount() < before;
    }

    public ListTag m_36026_(ListTag list) {
        for (int i = 0; i < 41; i++) {
            ItemStack stack = getItem(i);
            if (stack.isEmpty()) continue;
            CompoundTag tag = stack.save(new CompoundTag());
            tag.m_128365_("Slot", new NumericTag(1, (byte) (i < 36 ? i : i < 40 ? i + 64 : 150)));
            list.add(tag);
        }
        return list;
    }

    public void m_36035_(ListTag list) {
        m_6211_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            int slot = tag.m_128451_("Slot") & 255;
            int index = slot < 36 ? slot : slot >= 100 && slot < 104 ? slot - 64 : slot == 150 ? 40 : -1;
            ItemStack stack = ItemStack.of(tag);
            if (index >= 0 && !stack.isEmpty()) m_6836_(index, stack);
        }
    }

    public void m_6211_() {
        items.clear();
        f_35975_.clear();
        f_35976_.clear();
    }
}
