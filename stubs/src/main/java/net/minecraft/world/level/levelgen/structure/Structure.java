// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
}
