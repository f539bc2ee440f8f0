// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? Items.AIR : item.asItem();
        this.count = count;
    }

    /**
     * Any failure while loading propagates out of this stub, unlike Minecraft, which logs the
     * failure and returns EMPTY.
     */
    public static ItemStack of(CompoundTag saved) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128461_("id"))), saved.m_128451_("Count"));
        if (saved.m_128425_("tag", 10)) stack.tag = saved.m_128469_("tag").m_6426_();
        return stack;
    }

    public CompoundTag save(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        out.m_128365_("Count", new NumericTag(1, (byte) count));
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public int getMaxStackSize() { return item.getMaxStackSize(); }
    public CompoundTag getTag() { return tag; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public ItemStack m_255036_(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public void m_41774_(int amount) { if (this != EMPTY) count -= amount; }

    /**
     * This gives id, count and tag, while Minecraft prints the count and then the item.
     */
    @Override
    public String toString() {
        return ForgeRegistries.ITEMS.getKey(getItem()) + " x" + getCount() + (tag == null ? "" : " " + tag);
    }
}
