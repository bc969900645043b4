// Stand-in for the host's renderer: records what is drawn (kind, position, colour, text) so it can be printed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        drawn.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, argb));
    }

    public int m_280056_(Font font, String text, int x, int y, int rgb, boolean shadow) {
        drawn.add(String.format("text %d,%d #%06X %s", x, y, rgb, text));
        return x + font.m_92895_(text);
    }

    public void m_280653_(Font font, Component text, int centreX, int y, int rgb) {
        drawn.add(String.format("centred %d,%d #%06X %s", centreX, y, rgb, text.getString()));
    }
}
