// Stand-in for Forge: the client's network channels, by name.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        // The version and server predicate go unused here, while Forge checks them in its
        // handshake.
        SimpleChannel channel = new SimpleChannel(name, clientAcceptedVersions);
        CHANNELS.put(name, channel);
        return channel;
    }

    private NetworkRegistry() {}
}
