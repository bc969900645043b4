// Stand-in for the server side of troutcore:display: writes display metadata (message 0) and structured
// chat (message 1) in the wire layout the mod's packets describe, from its own code.
package net.minecraft.client.main;

import com.google.gson.JsonObject;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public final class DisplayServer {
    public static final ResourceLocation CHANNEL = new ResourceLocation("troutcore", "display");
    /** The nine strings that follow the player id, in wire order. */
    private static final String[] FIELDS = {"playerName", "rankId", "rankDisplay", "rankAnimation", "titleId",
            "titleDisplay", "titleAnimation", "nameEffect", "chatEffect"};

    /** One UUID, then the nine strings; a missing string is sent empty. */
    public static ByteBuf metadata(JsonObject json) {
        return write(0, json);
    }

    /** The metadata, then the "message" component as JSON text of at most 32767 characters. */
    public static ByteBuf chat(JsonObject json) {
        ByteBuf bytes = write(1, json);
        new FriendlyByteBuf(bytes).m_130072_(String.valueOf(json.get("message")), 32767);
        return bytes;
    }

    private static ByteBuf write(int index, JsonObject json) {
        ByteBuf bytes = Unpooled.buffer().writeByte(index);
        FriendlyByteBuf buffer = new FriendlyByteBuf(bytes).m_130077_(UUID.fromString(json.get("playerId").getAsString()));
        for (String field : FIELDS) buffer.m_130070_(json.has(field) ? json.get(field).getAsString() : "");
        return bytes;
    }

    private DisplayServer() {}
}
