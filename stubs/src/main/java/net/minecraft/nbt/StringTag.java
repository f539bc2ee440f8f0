// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    @Override
    public int typeId() { return 8; }
    @Override
    public Tag m_6426_() { return this; }
}
