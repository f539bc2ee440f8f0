// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.level.block;

public enum Mirror {
    NONE
}
