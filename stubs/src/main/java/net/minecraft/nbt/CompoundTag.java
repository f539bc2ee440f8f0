// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();

    @Override
    public int typeId() { return 10; }
    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && (tag.typeId() == type || type == 99 && tag instanceof NumericTag);
    }

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void m_128379_(String key, boolean value) { tags.put(key, new NumericTag(1, (byte) (value ? 1 : 0))); }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
    public void m_128473_(String key) { tags.remove(key); }
    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag tag ? tag.value() : ""; }
    public void m_128405_(String key, int value) { tags.put(key, new NumericTag(3, value)); }
    public int m_128451_(String key) { return number(key).intValue(); }
    public void m_128350_(String key, float value) { tags.put(key, new NumericTag(5, value)); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public Tag m_128423_(String key) { return tags.get(key); }

    public void m_128362_(String key, UUID id) {
        long most = id.getMostSignificantBits();
        long least = id.getLeastSignificantBits();
        tags.put(key, new IntArrayTag(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public UUID m_128342_(String key) {
        int[] a = ((IntArrayTag) tags.get(key)).value();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public boolean m_128403_(String key) { return tags.get(key) instanceof IntArrayTag tag && tag.value().length == 4; }

    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).typeId() == type) ? list : new ListTag();
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
        return copy;
    }

    private Number number(String key) { return tags.get(key) instanceof NumericTag tag ? tag.value() : 0; }
    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag other && other.tags.equals(tags); }
    @Override
    public int hashCode() { return tags.hashCode(); }
    /**
     * Prints the HashMap form, such as {a=NumericTag[typeId=3, value=1]}, whereas the game prints
     * SNBT such as {a:1}.
     */
    @Override
    public String toString() { return tags.toString(); }
}
