/*
 * Carries a sender's metadata together with a chat component. It reuses the metadata packet's wire
 * format first, followed by the serialized component.
 */
package com.talvira.troutclient.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;

/** Server-built chat component sent together with the sender's display metadata. */
public record StructuredChatPacket(DisplayMetadata data, Component message) {
    public static void encode(StructuredChatPacket packet, FriendlyByteBuf buffer) {
        DisplayMetadataPacket.encode(new DisplayMetadataPacket(packet.data()), buffer);
        // Both encode and decode pass the same 32767 limit.
        buffer.m_130072_(Component.Serializer.m_130703_(packet.message()), 32767);
    }

    public static StructuredChatPacket decode(FriendlyByteBuf buffer) {
        DisplayMetadata data = DisplayMetadataPacket.decode(buffer).data();
        Component component = Component.Serializer.m_130701_(buffer.m_130136_(32767));
        // A null parse result becomes a fallback component, so handlers never receive null.
        return new StructuredChatPacket(data, component == null ? Component.m_237119_() : component);
    }
}
