// Stand-in for Minecraft's NbtIo: binary NBT, gzip-compressed for files; no part of the mod.
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Reads and writes a compound under an unnamed root in binary NBT, recursing through readPayload
 * with a depth counter, and wraps the streams in gzip for the compressed forms.
 */
public class NbtIo {
    /** readCompressed */
    public static CompoundTag m_128937_(File file) throws IOException {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            return m_128939_(in);
        }
    }

    /** readCompressed */
    public static CompoundTag m_128939_(InputStream in) throws IOException {
        return m_128928_(new DataInputStream(new BufferedInputStream(new GZIPInputStream(in))));
    }

    /** writeCompressed */
    public static void m_128944_(CompoundTag tag, File file) throws IOException {
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            m_128947_(tag, out);
        }
    }

    /** writeCompressed */
    public static void m_128947_(CompoundTag tag, OutputStream out) throws IOException {
        DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)));
        m_128941_(tag, data);
        data.close();
    }

    /** write: a named root compound with an empty name */
    public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(Tag.TAG_COMPOUND);
        out.writeUTF("");
        tag.m_6434_(out);
    }

    /** read */
    public static CompoundTag m_128928_(DataInput in) throws IOException {
        byte type = in.readByte();
        // An end byte as the root gives null here, where Minecraft throws the same IOException as
        // for any other root that is not a compound.
        if (type == Tag.TAG_END) return null;
        in.readUTF();
        if (readPayload(in, type, 0) instanceof CompoundTag c) return c;
        throw new IOException("Root tag must be a named compound tag");
    }

    public static Tag readPayload(DataInput in, int type, int depth) throws IOException {
        if (depth > 512) throw new IOException("NBT tag too deep");
        switch (type) {
            case Tag.TAG_BYTE: return new NumericTag(type, in.readByte());
            case Tag.TAG_SHORT: return new NumericTag(type, in.readShort());
            case Tag.TAG_INT: return new NumericTag(type, in.readInt());
            case Tag.TAG_LONG: return new NumericTag(type, in.readLong());
            case Tag.TAG_FLOAT: return new NumericTag(type, in.readFloat());
            case Tag.TAG_DOUBLE: return new NumericTag(type, in.readDouble());
            case Tag.TAG_STRING: return StringTag.m_129297_(in.readUTF());
            case Tag.TAG_BYTE_ARRAY: case Tag.TAG_INT_ARRAY: case Tag.TAG_LONG_ARRAY: {
                long[] values = new long[in.readInt()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = type == Tag.TAG_BYTE_ARRAY ? in.readByte() : type == Tag.TAG_INT_ARRAY ? in.readInt() : in.readLong();
                }
                return new IntArrayTag(type, values);
            }
            case Tag.TAG_LIST: {
                byte elementType = in.readByte();
                int size = in.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) list.add(readPayload(in, elementType, depth + 1));
                return list;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag tag = new CompoundTag();
                for (byte t; (t = in.readByte()) != Tag.TAG_END; ) {
                    String key = in.readUTF();
                    tag.m_128365_(key, readPayload(in, t, depth + 1));
                }
                return tag;
            }
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }
}
