// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft;

public enum ChatFormatting {
    BLACK, DARK_BLUE, DARK_AQUA, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, GREEN, AQUA, RED, BOLD, ITALIC
}
