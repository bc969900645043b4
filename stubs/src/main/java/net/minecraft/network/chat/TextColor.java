// Stand-in for the host (the Minecraft client): a 24-bit text colour.
package net.minecraft.network.chat;

public record TextColor(int rgb) {
    public int m_131265_() {
        return rgb;
    }

    @Override
    public String toString() {
        return String.format("#%06X", rgb);
    }
}
