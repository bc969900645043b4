/*
 * Checks the client side of the display channel. Metadata packets fill DisplayMetadataCache, and
 * chat packets show their message and cache the sender's metadata as well. A server offering
 * protocol version 3 is refused. The second test decodes bytes built by DisplayServer into the
 * same ten DisplayMetadata fields and re-encodes them to identical bytes. It also shows that a
 * JSON null message decodes to an empty component.
 */
package com.talvira.troutclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvira.troutclient.network.DisplayMetadata;
import com.talvira.troutclient.network.DisplayMetadataCache;
import com.talvira.troutclient.network.DisplayMetadataPacket;
import com.talvira.troutclient.network.StructuredChatPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.DisplayServer;
import net.minecraft.network.FriendlyByteBuf;
import org.junit.jupiter.api.Test;

class NetworkTest extends StandInClient {
    private static final UUID BOB = UUID.fromString("0f8d2c44-5e7a-4b1e-9a51-3b6f0c2d9e11");
    private static final UUID ANN = UUID.fromString("7c1e9a02-3d4b-4f6a-8e21-5a9b0c7d1f33");

    @Test
    void serverMetadataIsCachedAndStructuredChatIsShown() {
        run("join 2 20 Online", "metadata {\"playerId\":\"" + BOB + "\",\"playerName\":\"Bob\",\"rankId\":\"admin\"}");
        // The server sent only three fields, so the other seven decode as empty strings.
        assertEquals(new DisplayMetadata(BOB, "Bob", "admin", "", "", "", "", "", "", ""), DisplayMetadataCache.get(BOB));
        // A chat packet both shows its message and stores the sender in the cache, as the next
        // line confirms.
        assertEquals(List.of("chat: Ann: hi"), run("chat {\"playerId\":\"" + ANN + "\",\"playerName\":\"Ann\",\"message\":{\"text\":\"Ann: \",\"extra\":[\"hi\"]}}"));
        assertEquals("Ann", DisplayMetadataCache.get(ANN).playerName());

        // The join is refused with a message naming the version, and m_91089_ is left null
        // afterwards.
        assertEquals(List.of("refused: the server's troutcore:display version 3 is not accepted"), run("join 3 20 Online"));
        assertNull(Minecraft.m_91087_().m_91089_());
    }

    @Test
    void serverBytesDecodeToTheSameFieldsAndNullChatIsEmpty() {
        JsonObject json = JsonParser.parseString("{\"playerId\":\"" + BOB + "\",\"playerName\":\"Bob\",\"rankId\":\"admin\","
                + "\"rankDisplay\":\"[Admin]\",\"rankAnimation\":\"pulse\",\"titleId\":\"moonlit\",\"titleDisplay\":\"Moonlit\","
                + "\"titleAnimation\":\"glow\",\"nameEffect\":\"wave\",\"chatEffect\":\"sparkle\"}").getAsJsonObject();
        DisplayMetadata expected = new DisplayMetadata(BOB, "Bob", "admin", "[Admin]", "pulse", "moonlit", "Moonlit", "glow", "wave", "sparkle");
        ByteBuf fromServer = DisplayServer.metadata(json);
        // The leading byte is read off so that decode and the comparison at the end see only the
        // packet body.
        fromServer.readByte();
        // copy() decodes from a separate buffer, so the reader index of fromServer is untouched
        // for the byte comparison below.
        assertEquals(expected, DisplayMetadataPacket.decode(new FriendlyByteBuf(fromServer.copy())).data());
        ByteBuf encoded = Unpooled.buffer();
        DisplayMetadataPacket.encode(new DisplayMetadataPacket(expected), new FriendlyByteBuf(encoded));
        // ByteBuf equality compares the readable bytes, so encode must reproduce the server's body
        // byte for byte.
        assertEquals(fromServer, encoded);

        json.add("message", JsonNull.INSTANCE);
        ByteBuf chat = DisplayServer.chat(json);
        chat.readByte();
        StructuredChatPacket packet = StructuredChatPacket.decode(new FriendlyByteBuf(chat));
        assertEquals(expected, packet.data());
        // A message that was JSON null in the server's data decodes to an empty component, not
        // null.
        assertEquals("", packet.message().getString());
    }
}
