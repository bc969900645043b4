/*
 * Wraps one DisplayMetadata for the network channel and converts it to and from bytes.
 */
package com.talvira.troutclient.network;

import net.minecraft.network.FriendlyByteBuf;

public record DisplayMetadataPacket(DisplayMetadata data) {
    /**
     * Writes the UUID, then the nine strings in record order, and decode must read the same
     * sequence.
     */
    public static void encode(DisplayMetadataPacket message, FriendlyByteBuf buffer) {
        DisplayMetadata data = message.data();
        buffer.m_130077_(data.playerId());
        buffer.m_130070_(data.playerName()); buffer.m_130070_(data.rankId()); buffer.m_130070_(data.rankDisplay());
        buffer.m_130070_(data.rankAnimation()); buffer.m_130070_(data.titleId()); buffer.m_130070_(data.titleDisplay());
        buffer.m_130070_(data.titleAnimation()); buffer.m_130070_(data.nameEffect()); buffer.m_130070_(data.chatEffect());
    }

    /**
     * Arguments are consumed left to right, matching the order in encode, so reordering either
     * side shifts every field.
     */
    public static DisplayMetadataPacket decode(FriendlyByteBuf buffer) {
        return new DisplayMetadataPacket(new DisplayMetadata(
                buffer.m_130259_(), buffer.m_130277_(), buffer.m_130277_(), buffer.m_130277_(), buffer.m_130277_(),
                buffer.m_130277_(), buffer.m_130277_(), buffer.m_130277_(), buffer.m_130277_(), buffer.m_130277_()));
    }
}
