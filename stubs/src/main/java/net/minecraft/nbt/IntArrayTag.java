// Stand-in for Minecraft's IntArrayTag (also serves byte and long arrays by id); no part of the mod.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Elements are kept as longs and narrowed on write and in m_128648_, so even a byte or long array
 * here answers as an int array.
 */
public class IntArrayTag implements Tag {
    private final byte id;
    private final long[] data;

    public IntArrayTag(int[] data) {
        this(TAG_INT_ARRAY, Arrays.stream(data).asLongStream().toArray());
    }

    public IntArrayTag(int id, long[] data) {
        this.id = (byte) id;
        this.data = data;
    }

    /** getAsIntArray */
    public int[] m_128648_() {
        return Arrays.stream(data).mapToInt(v -> (int) v).toArray();
    }

    @Override public byte m_7060_() { return id; }
    @Override public IntArrayTag m_6426_() { return new IntArrayTag(id, data.clone()); }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        out.writeInt(data.length);
        for (long v : data) {
            if (id == TAG_BYTE_ARRAY) out.writeByte((int) v);
            else if (id == TAG_INT_ARRAY) out.writeInt((int) v);
            else out.writeLong(v);
        }
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(id == TAG_BYTE_ARRAY ? "[B;" : id == TAG_INT_ARRAY ? "[I;" : "[L;");
        for (int i = 0; i < data.length; i++) {
            b.append(i > 0 ? "," : "").append(data[i]).append(id == TAG_BYTE_ARRAY ? "B" : id == TAG_LONG_ARRAY ? "L" : "");
        }
        return b.append(']').toString();
    }

    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && t.id == id && Arrays.equals(t.data, data); }
    @Override public int hashCode() { return Arrays.hashCode(data) * 31 + id; }
}
