// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override
    public int typeId() { return 9; }
    @Override
    public Tag get(int index) { return list.get(index); }
    /**
     * Tags of mixed types are accepted, whereas the game's ListTag throws
     * UnsupportedOperationException when a tag's type differs from the list's element type.
     */
    @Override
    public void add(int index, Tag tag) { list.add(index, tag); }
    @Override
    public int size() { return list.size(); }

    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public int getInt(int index) { return get(index) instanceof NumericTag n ? n.value().intValue() : 0; }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }
}
