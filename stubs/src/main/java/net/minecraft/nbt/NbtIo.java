// Stand-in for Minecraft 1.20.1, not the real thing.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class NbtIo {
    private NbtIo() {}

    public static CompoundTag readCompressed(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
        if (data.readByte() != 10) throw new IOException("Root tag must be a compound");
        data.readUTF();
        return (CompoundTag) read(data, 10);
    }

    private static Tag read(DataInputStream in, int type) throws IOException {
        return switch (type) {
            case 1 -> new NumericTag(1, in.readByte());
            case 2 -> new NumericTag(2, in.readShort());
            case 3 -> new NumericTag(3, in.readInt());
            case 4 -> new NumericTag(4, in.readLong());
            case 5 -> new NumericTag(5, in.readFloat());
            case 6 -> new NumericTag(6, in.readDouble());
            case 8 -> new StringTag(in.readUTF());
            case 9 -> {
                ListTag list = new ListTag();
                int elementType = in.readByte();
                for (int n = in.readInt(); n > 0; n--) list.add(read(in, elementType));
                yield list;
            }
            case 10 -> {
                CompoundTag tag = new CompoundTag();
                for (int t = in.readByte(); t != 0; t = in.readByte()) tag.m_128365_(in.readUTF(), read(in, t));
                yield tag;
            }
            case 11 -> {
                int[] values = new int[in.readInt()];
                for (int i = 0; i < values.length; i++) values[i] = in.readInt();
                yield new IntArrayTag(values);
            }
            // Byte arrays (7) and long arrays (12) reach this branch and fail, whereas the game's
            // NbtIo reads both.
            default -> throw new IOException("Unsupported tag type " + type);
        };
    }
}
