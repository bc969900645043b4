// Stand-in for the host (the Minecraft client): the packet buffer, over netty's bytes.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FriendlyByteBuf {
    private static final int MAX_STRING = 32767;
    private final ByteBuf bytes;

    public FriendlyByteBuf(ByteBuf bytes) {
        this.bytes = bytes;
    }

    public FriendlyByteBuf m_130077_(UUID id) {
        bytes.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits());
        return this;
    }

    public UUID m_130259_() {
        return new UUID(bytes.readLong(), bytes.readLong());
    }

    public FriendlyByteBuf m_130070_(String text) {
        return m_130072_(text, MAX_STRING);
    }

    public String m_130277_() {
        return m_130136_(MAX_STRING);
    }

    /** A VarInt byte length, then UTF-8. */
    public FriendlyByteBuf m_130072_(String text, int maxLength) {
        // Unlike the real buffer, which throws EncoderException and also refuses text over
        // maxLength * 3 encoded bytes, this one throws IllegalArgumentException and checks only
        // the character count.
        if (text.length() > maxLength) throw new IllegalArgumentException("String too long: " + text.length() + " > " + maxLength);
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        int value = utf8.length;
        while ((value & ~0x7F) != 0) {
            bytes.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        bytes.writeByte(value);
        bytes.writeBytes(utf8);
        return this;
    }

    public String m_130136_(int maxLength) {
        int length = 0;
        for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) {
            if (shift > 28) throw new IllegalArgumentException("VarInt too big");
            b = bytes.readByte();
            length |= (b & 0x7F) << shift;
        }
        if (length < 0 || length > maxLength * 3) throw new IllegalArgumentException("String too long: " + length + " bytes > " + maxLength * 3);
        String text = bytes.readCharSequence(length, StandardCharsets.UTF_8).toString();
        if (text.length() > maxLength) throw new IllegalArgumentException("String too long: " + text.length() + " > " + maxLength);
        return text;
    }
}
