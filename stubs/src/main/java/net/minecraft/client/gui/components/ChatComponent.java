// Stand-in for the host (the Minecraft client): the chat, which prints each line it adds.
package net.minecraft.client.gui.components;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

public class ChatComponent {
    public void m_93785_(Component message) {
        Main.show("chat: " + message.getString());
    }
}
