// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.nbt;

public record NumericTag(int typeId, Number value) implements Tag {
    @Override
    public Tag m_6426_() { return this; }
}
