// Stand-in for Forge: the game's own GUI overlays, drawn in this order each frame.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    HOTBAR,
    CHAT_PANEL;

    public VanillaGuiOverlay type() {
        return this;
    }
}
