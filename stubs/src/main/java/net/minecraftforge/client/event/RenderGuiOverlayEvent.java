// Stand-in for Forge: posted around each GUI overlay the client draws.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    private final VanillaGuiOverlay overlay;
    private final GuiGraphics guiGraphics;

    public RenderGuiOverlayEvent(VanillaGuiOverlay overlay, GuiGraphics guiGraphics) {
        this.overlay = overlay;
        this.guiGraphics = guiGraphics;
    }

    /**
     * Gives the enum constant itself here, while Forge's getOverlay returns a NamedGuiOverlay.
     */
    public VanillaGuiOverlay getOverlay() {
        return overlay;
    }

    public GuiGraphics getGuiGraphics() {
        return guiGraphics;
    }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(VanillaGuiOverlay overlay, GuiGraphics guiGraphics) {
            super(overlay, guiGraphics);
        }
    }
}
