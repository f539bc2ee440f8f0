// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class TagParser {
    private final String text;
    private int pos;

    private TagParser(String text) { this.text = text; }

    public static CompoundTag m_129359_(String text) throws CommandSyntaxException {
        TagParser parser = new TagParser(text);
        Tag tag = parser.value();
        parser.skipSpace();
        if (!(tag instanceof CompoundTag compound) || parser.pos < text.length()) throw parser.error("Expected a compound");
        return compound;
    }

    private Tag value() throws CommandSyntaxException {
        if (take('{')) {
            CompoundTag tag = new CompoundTag();
            if (take('}')) return tag;
            do {
                String key = string();
                if (!take(':')) throw error("Expected ':'");
                tag.m_128365_(key, value());
            } while (take(','));
            if (!take('}')) throw error("Expected '}'");
            return tag;
        }
        if (take('[')) {
            ListTag list = new ListTag();
            if (take(']')) return list;
            // Lists of mixed tag types are accepted, whereas the game rejects them. Typed arrays
            // such as [I;1,2] fail at the ';', whereas the game parses them.
            do list.add(value()); while (take(','));
            if (!take(']')) throw error("Expected ']'");
            return list;
        }
        boolean quoted = pos < text.length() && (text.charAt(pos) == '"' || text.charAt(pos) == '\'');
        String word = string();
        return quoted ? new StringTag(word) : literal(word);
    }

    private String string() throws CommandSyntaxException {
        skipSpace();
        StringBuilder out = new StringBuilder();
        char quote = pos < text.length() ? text.charAt(pos) : 0;
        if (quote == '"' || quote == '\'') {
            for (pos++; pos < text.length() && text.charAt(pos) != quote; pos++) {
                // A backslash escapes any character here, whereas the game accepts only an escaped
                // quote or backslash and rejects any other escape.
                if (text.charAt(pos) == '\\' && pos + 1 < text.length()) pos++;
                out.append(text.charAt(pos));
            }
            if (pos++ >= text.length()) throw error("Unclosed string");
            return out.toString();
        }
        // Unquoted words may contain any Unicode letter or digit, whereas the game allows only
        // ASCII letters, digits and _-.+ in them.
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "_-.+".indexOf(text.charAt(pos)) >= 0)) {
            out.append(text.charAt(pos++));
        }
        if (out.length() == 0) throw error("Expected value");
        return out.toString();
    }

    private static Tag literal(String word) {
        if (word.equals("true") || word.equals("false")) return new NumericTag(1, (byte) (word.equals("true") ? 1 : 0));
        String digits = word.substring(0, word.length() - 1);
        try {
            switch (Character.toLowerCase(word.charAt(word.length() - 1))) {
                case 'b': return new NumericTag(1, Byte.parseByte(digits));
                case 's': return new NumericTag(2, Short.parseShort(digits));
                case 'l': return new NumericTag(4, Long.parseLong(digits));
                case 'f': return new NumericTag(5, Float.parseFloat(digits));
                case 'd': return new NumericTag(6, Double.parseDouble(digits));
                default: return word.contains(".") ? new NumericTag(6, Double.parseDouble(word)) : new NumericTag(3, Integer.parseInt(word));
            }
        } catch (NumberFormatException e) {
            return new StringTag(word);
        }
    }

    private boolean take(char c) {
        skipSpace();
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void skipSpace() { while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++; }

    private CommandSyntaxException error(String message) {
        return new CommandSyntaxException(message + " at position " + pos + ": " + text);
    }
}
