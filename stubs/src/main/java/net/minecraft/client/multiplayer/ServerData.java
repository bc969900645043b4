// Stand-in for the host (the Minecraft client): what the client knows of the joined server.
package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;

public class ServerData {
    public long f_105366_;
    public Component f_105364_;

    public ServerData(long ping, Component status) {
        this.f_105366_ = ping;
        this.f_105364_ = status;
    }
}
