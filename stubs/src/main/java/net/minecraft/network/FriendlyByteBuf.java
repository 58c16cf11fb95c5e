// Stand-in for Minecraft 26.1's FriendlyByteBuf: a byte buffer with VarInt, boolean and enum encoding.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

/**
 * Writes go to a separate stream and reads come from the constructor's array, so a buffer never
 * reads back its own writes as Minecraft's single Netty-backed buffer can.
 */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final byte[] in;
    private int readIndex;

    public FriendlyByteBuf() {
        this(new byte[0]);
    }

    public FriendlyByteBuf(byte[] in) {
        this.in = in;
    }

    public byte[] array() {
        return out.toByteArray();
    }

    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            if (shift >= 35) {
                throw new IllegalStateException("VarInt too big");
            }
            b = in[readIndex++];
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        out.write(value ? 1 : 0);
        return this;
    }

    public boolean readBoolean() {
        return in[readIndex++] != 0;
    }

    public FriendlyByteBuf writeEnum(Enum<?> value) {
        return writeVarInt(value.ordinal());
    }

    public <T extends Enum<T>> T readEnum(Class<T> type) {
        return type.getEnumConstants()[readVarInt()];
    }
}
