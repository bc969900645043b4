// Stand-in for Forge: a channel of indexed messages; on the wire, the index as one byte, then the message.
package net.minecraftforge.network.simple;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Predicate<String> clientAcceptedVersions;
    private final Map<Integer, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Predicate<String> clientAcceptedVersions) {
        this.name = name;
        this.clientAcceptedVersions = clientAcceptedVersions;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(index, new Message<>(type, decoder, handler));
    }

    /** The host's own: the message type registered at each index. */
    public Map<Integer, Class<?>> messageTypes() {
        Map<Integer, Class<?>> types = new HashMap<>();
        messages.forEach((index, message) -> types.put(index, message.type()));
        return types;
    }

    /** The host's own: whether the client takes a server that speaks this channel version. */
    public boolean acceptsServer(String version) {
        return clientAcceptedVersions.test(version);
    }

    /** The host's own: decodes a payload from the server and hands it to its handler. */
    public void receive(ByteBuf payload) {
        int index = payload.readUnsignedByte();
        Message<?> message = messages.get(index);
        if (message == null) throw new IllegalArgumentException("no message " + index + " on " + name);
        message.handle(new FriendlyByteBuf(payload));
    }

    private record Message<M>(Class<M> type, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void handle(FriendlyByteBuf buffer) {
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buffer), () -> context);
        }
    }
}
