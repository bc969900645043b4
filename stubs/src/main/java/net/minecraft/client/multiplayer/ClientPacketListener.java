// Stand-in for the host (the Minecraft client): the connection to the joined server and its tab list.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
    /** The host's own: the tab list's entries by player id, as the server sends them. */
    public final Map<UUID, PlayerInfo> players = new HashMap<>();

    public PlayerInfo m_104949_(UUID id) {
        return players.get(id);
    }
}
