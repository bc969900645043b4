// Stand-in for the host (the Minecraft client): the font, six pixels to a character.
package net.minecraft.client.gui;

public class Font {
    public int m_92895_(String text) {
        return text.length() * 6;
    }
}
