/*
 * Opens the client's channel, registers its two packet types and applies them as queued
 * main-thread work. Metadata packets refresh DisplayMetadataCache, and chat packets refresh it and
 * then pass the message on.
 */
package com.talvira.troutclient.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class TroutNetwork {
    private static final String VERSION = "2";
    /**
     * Both acceptance checks require the peer to report exactly "2", so a peer with a different
     * version string is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("troutcore", "display"), () -> VERSION, VERSION::equals, VERSION::equals);
    private static int nextId;

    /**
     * Ids come from nextId in call order (0 then 1), so the order of these calls must match the
     * sender's.
     */
    public static void register() {
        CHANNEL.registerMessage(nextId++, DisplayMetadataPacket.class, DisplayMetadataPacket::encode, DisplayMetadataPacket::decode, TroutNetwork::handleMetadata);
        CHANNEL.registerMessage(nextId++, StructuredChatPacket.class, StructuredChatPacket::encode, StructuredChatPacket::decode, TroutNetwork::handleChat);
    }

    private static void handleMetadata(DisplayMetadataPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> DisplayMetadataCache.put(packet.data()));
        context.setPacketHandled(true);
    }

    private static void handleChat(StructuredChatPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The cache is filled before the message is passed on, inside the same queued task.
        context.enqueueWork(() -> {
            DisplayMetadataCache.put(packet.data());
            Minecraft minecraft = Minecraft.m_91087_();
            if (minecraft.f_91065_ != null) minecraft.f_91065_.m_93076_().m_93785_(packet.message());
        });
        context.setPacketHandled(true);
    }
    private TroutNetwork() {}
}
