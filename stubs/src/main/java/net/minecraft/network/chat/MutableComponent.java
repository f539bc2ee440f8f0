// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }
    /**
     * Formatting is ignored and this is returned unchanged, whereas the game applies the style.
     */
    public MutableComponent m_130944_(ChatFormatting... formats) { return this; }
    public MutableComponent m_130940_(ChatFormatting format) { return this; }
    @Override
    public String getString() { return text; }
}
