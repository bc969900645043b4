// Stand-in for the host (the Minecraft client): a text style; this stand-in carries the colour only.
package net.minecraft.network.chat;

public final class Style {
    public static final Style f_131099_ = new Style(null);

    private final TextColor color;

    private Style(TextColor color) {
        this.color = color;
    }

    public TextColor m_131135_() {
        return color;
    }

    public Style m_178520_(int rgb) {
        return new Style(new TextColor(rgb));
    }
}
