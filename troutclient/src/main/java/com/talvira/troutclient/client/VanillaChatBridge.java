package com.talvira.troutclient.client;

import net.minecraft.network.chat.Component;

/**
 * Kept only for callers; it returns the same component instance it receives.
 */
@Deprecated
public final class VanillaChatBridge {
    /**
     * Returns the server-formatted chat message unchanged; the client does not recompose
     * or recolour player chat.
     */
    public static Component playerMessage(Component serverMessage) {
        return serverMessage;
    }

    private VanillaChatBridge() {}
}
