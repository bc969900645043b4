// Stand-in for the host (the Minecraft client): the player, its position and the messages it is shown.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;

public class LocalPlayer {
    /** The host's own: where the player stands. */
    public BlockPos pos = new BlockPos(0, 64, 0);
    private final UUID id = UUID.randomUUID();

    public UUID m_20148_() {
        return id;
    }

    public BlockPos m_20183_() {
        return pos;
    }

    public void m_5661_(Component message, boolean actionBar) {
        TextColor color = message.m_7383_().m_131135_();
        Main.show((actionBar ? "action bar: " : "chat: ") + message.getString() + (color == null ? "" : " (" + color + ")"));
    }
}
