// Stand-in for the host (the Minecraft client): a player's tab-list entry.
package net.minecraft.client.multiplayer;

public class PlayerInfo {
    /** The host's own: the connection latency in ms that the server last reported. */
    public int latency;

    public int m_105330_() {
        return latency;
    }
}
