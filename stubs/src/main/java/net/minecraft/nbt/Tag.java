// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.nbt;

public interface Tag {
    int typeId();

    Tag m_6426_();
}
